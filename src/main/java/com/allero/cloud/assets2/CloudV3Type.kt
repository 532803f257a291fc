/*
 * Enumerates the storage backends, plus an UNKNOWN value for other cases.
 */
package com.allero.cloud.assets2

enum class CloudV3Type {
    Webdav,
    Onedrive,
    Baidu,
    Local,
    UNKNOWN
}
