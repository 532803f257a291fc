package com.allero.cloud.assets2.baidu.req

import com.google.gson.Gson
import java.net.URLEncoder

class DeleteReq(val async: Int = 2, val filelist: List<Path>) {
    override fun toString(): String {
        // Form-style body; filelist goes in as URL-encoded JSON.
        return "async=$async&filelist=${URLEncoder.encode(Gson().toJson(filelist), "UTF-8")}"
    }
}
