/*
 * Enum of four constants, Webdav, Onedrive, Baidu and Local, with no fields or methods.
 */
package com.allero.cloud.assets2;

public enum CloudV2Type {

    Webdav,
    Onedrive,
    Baidu,
    Local

}
