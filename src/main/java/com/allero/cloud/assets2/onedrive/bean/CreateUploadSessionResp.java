package com.allero.cloud.assets2.onedrive.bean;

/**
 * Answer of createUploadSession; the file is then PUT to uploadUrl.
 */
public class CreateUploadSessionResp {

    private String uploadUrl;

    public String getUploadUrl() {
        return uploadUrl;
    }
}
