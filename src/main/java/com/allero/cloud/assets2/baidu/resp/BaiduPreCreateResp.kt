/*
 * Carries a pre-create reply: upload id, path and block_list integers.
 */
package com.allero.cloud.assets2.baidu.resp

data class BaiduPreCreateResp(
    val block_list: List<Int>,
    val errno: Int,
    val path: String,
    val request_id: Long,
    val return_type: Int,
    val uploadid: String
)
