/*
 * Gson target of a folder listing. The download url is read from the @microsoft.graph.downloadUrl
 * key; lastModifiedDateTime stays the service's text, not a parsed time, and value is null when
 * the reply lacks it.
 */
package com.allero.cloud.assets2.onedrive.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of a children listing: {"value": [driveItem, ...]}.
 */
public class OneDriveListFileResp {

    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean {
        @SerializedName("@microsoft.graph.downloadUrl")
        private String _$MicrosoftGraphDownloadUrl61;
        private String lastModifiedDateTime;
        private String name;

        public String get_$MicrosoftGraphDownloadUrl61() {
            return _$MicrosoftGraphDownloadUrl61;
        }

        public String getLastModifiedDateTime() {
            return lastModifiedDateTime;
        }

        public String getName() {
            return name;
        }
    }
}
