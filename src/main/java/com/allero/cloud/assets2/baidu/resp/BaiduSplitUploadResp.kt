/*
 * Carries the reply to one split upload: an errno and md5 string.
 */
package com.allero.cloud.assets2.baidu.resp

data class BaiduSplitUploadResp(
    val errno: Int,
    val md5: String
)
