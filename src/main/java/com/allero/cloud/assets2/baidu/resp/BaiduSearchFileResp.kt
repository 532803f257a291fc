/*
 * Search reply: contentlist is untyped, and list holds SearchItem entries.
 */
package com.allero.cloud.assets2.baidu.resp

data class BaiduSearchFileResp(
    val contentlist: List<Any>,
    val errno: Int,
    val has_more: Int,
    val list: List<SearchItem>,
    val request_id: Long
)
