/*
 * Wraps one IWXAPI, and login and pay need init to have run first: init creates and registers the
 * API and shares it through WXLoginCallbackHolder. Each request stores its callback in the holder
 * before sendReq, because the answer arrives later through the holder and not as a return value. A
 * failed check or a failed send calls failed at once. Otherwise success or failed runs only when
 * the stored callback is invoked.
 */
package com.allero.wechatlogin

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Sign-in and pay through the WeChat OpenSDK. The answers come back from the WeChat app through
 * the wxapi activities and WXLoginCallbackHolder; without the WeChat app both fail at once.
 */
class WechatApi {
    private var api: IWXAPI? = null

    fun init(
        context: Context,
        params: MutableMap<String, Any>,
        success: () -> Unit,
        failed: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        // A missing app id key becomes the text "null" through toString, and that text is still
        // used to create and register the API.
        val appId = params["app_id_key"].toString()
        val wxApi = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)
        api = wxApi
        WXLoginCallbackHolder.getInstance().setApi(wxApi)
        // The registration result alone picks the callback; the API is stored in both places even
        // when registration fails.
        if (wxApi.registerApp(appId)) success() else failed(BaseResp.ErrCode.ERR_UNSUPPORT, "WeChat app is not installed")
    }

    fun login(
        param: MutableMap<String, Any>,
        success: (data: MutableMap<String, Any>) -> Unit,
        failed: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        // installedApi gives null when init never ran or the WeChat app is absent; then failed
        // runs and no callback is stored.
        val wxApi = installedApi() ?: return failed(BaseResp.ErrCode.ERR_UNSUPPORT, "WeChat app is not installed")
        WXLoginCallbackHolder.getInstance().callback = WXLoginCallbackHolder.LoginCallback { code ->
            if (code == null) failed(BaseResp.ErrCode.ERR_AUTH_DENIED, "WeChat sign-in refused")
            else success(mutableMapOf("code" to code))
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Without a "state" entry the request carries "timenote".
        req.state = param["state"]?.toString() ?: "timenote"
        if (!wxApi.sendReq(req)) failed(BaseResp.ErrCode.ERR_SENT_FAILED, "WeChat sign-in request not sent")
    }

    fun pay(
        params: Map<String, Any>,
        success: (data: MutableMap<String, Any>) -> Unit,
        failed: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        val wxApi = installedApi() ?: return failed(BaseResp.ErrCode.ERR_UNSUPPORT, "WeChat app is not installed")
        WXLoginCallbackHolder.getInstance().payCallback = object : WXLoginCallbackHolder.PayCallback {
            override fun onPayResult(paid: Boolean) {
                if (paid) success(mutableMapOf()) else failed(BaseResp.ErrCode.ERR_COMM, "WeChat pay failed")
            }

            // A null message from the holder reaches failed as the text "null".
            override fun onFailed(errCode: Int, errMsg: String?) = failed(errCode, errMsg.toString())
        }
        val req = PayReq()
        req.appId = params[PayConstant.appId].toString()
        req.partnerId = params[PayConstant.partnerId].toString()
        req.prepayId = params[PayConstant.prepayId].toString()
        req.nonceStr = params[PayConstant.nonceStr].toString()
        req.timeStamp = params[PayConstant.timeStamp].toString()
        req.sign = params[PayConstant.sign].toString()
        req.packageValue = "Sign=WXPay"
        if (!wxApi.sendReq(req)) failed(BaseResp.ErrCode.ERR_SENT_FAILED, "WeChat pay request not sent")
    }

    private fun installedApi() = api?.takeIf { it.isWXAppInstalled }
}
