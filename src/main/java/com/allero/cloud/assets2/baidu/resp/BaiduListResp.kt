/*
 * Holds a listing reply as mutable fields, each defaulting to an empty or zero value.
 */
package com.allero.cloud.assets2.baidu.resp

class BaiduListResp {
    var errno:Int = 0
   var guid_info:String = ""
    var list:List<BaiduListItemResp> = listOf()

    override fun toString(): String {
        return "BaiduListResp(errno=$errno, guid_info='$guid_info', list=$list)"
    }

}
