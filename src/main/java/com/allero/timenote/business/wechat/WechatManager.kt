/*
 * Holds one shared WechatApi instance in a process-wide object. init configures it with a context
 * and a parameter map carrying the app id. login and pay pass the caller's success and failure
 * callbacks straight through to it.
 */
package com.allero.timenote.business.wechat

import android.content.Context
import android.util.Log
import com.allero.wechatlogin.WechatApi

object WechatManager {
    private val wechatApi = WechatApi()
    const val TAG = "WechatManager"
    fun init(context: Context) {
        val param = mutableMapOf<String, Any>()
        param["app_id_key"] = "YOUR_WECHAT_APP_ID"
        wechatApi.init(context, param, {
        }, { errorCode: Int, errorMsg: String ->
            Log.d("LoginActivity", "errorCode = ${errorCode}  errorMsg = ${errorMsg}")
        })
        wechatApi.init(context, param, {

        }, { errorCode: Int, errorMsg: String ->
            Log.d(TAG, "errorCode = ${errorCode} errorMsg = ${errorMsg}")
        })
    }

    fun login(
        success: (data: MutableMap<String, Any>) -> Unit,
        failed: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        // Login sends an empty parameter map. Its result or error reaches the caller only through
        // the callbacks passed in.
        wechatApi.login(param = mutableMapOf(), success, failed)
    }

    fun pay(
        params: Map<String, Any>,
        success: (data: MutableMap<String, Any>) -> Unit,
        failed: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        wechatApi.pay(params, success, failed)
    }
}
