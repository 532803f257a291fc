package com.allero.cloud.assets2.baidu.req

import com.google.gson.Gson

class DeleteReq(val async: Int = 2, val filelist: List<Path>) {
    override fun toString(): String {
        // Form-style body; filelist goes in as raw JSON, with no URL encoding.
        return "async=$async&filelist=${Gson().toJson(filelist)}"
    }
}
