/*
 * Delete response model holding errno, a per-item info list and a request_id.
 */
package com.allero.cloud.assets2.baidu.resp

data class BaiduDeleteResp(
    val errno: Int,
    val info: List<Info>,
    val request_id: Long
) {
    override fun toString(): String {
        return "BaiduDeleteResp(errno=$errno, info=$info, request_id=$request_id)"
    }
}
