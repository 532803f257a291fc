package com.allero.cloud.assets2.onedrive.bean;

/**
 * Answer of GET me/drive/special/approot (the app folder item). No caller reads a field.
 */
public class OnedriveRootResp {
}
