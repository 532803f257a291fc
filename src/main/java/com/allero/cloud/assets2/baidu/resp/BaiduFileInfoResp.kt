/*
 * Mutable file info response holding errno, errmsg and the list of item models.
 */
package com.allero.cloud.assets2.baidu.resp

class BaiduFileInfoResp(var errno: Int, var errmsg: String, var list: List<BaiduFileInfoItemResp>) {
    override fun toString(): String {
        return "BaiduFileInfoResp(errno=$errno, errmsg='$errmsg', list=$list)"
    }
}
