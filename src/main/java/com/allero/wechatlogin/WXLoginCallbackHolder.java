/*
 * Keeps one shared instance, built when the class loads, that holds the registered API and the
 * latest sign-in and pay callbacks in plain fields without locking. Each setter overwrites the
 * earlier value, so only the most recently set callback of each kind can be reached. WechatApi
 * sets a callback just before it sends the matching request.
 */
package com.allero.wechatlogin;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Hands the registered WeChat API and the waiting sign-in and pay callbacks to the wxapi
 * activities that the WeChat app opens.
 */
public class WXLoginCallbackHolder {

    public interface LoginCallback {
        void onCodeReceived(String code);
    }

    public interface PayCallback {
        void onPayResult(boolean success);

        void onFailed(int errCode, String errMsg);
    }

    private static final WXLoginCallbackHolder INSTANCE = new WXLoginCallbackHolder();

    private IWXAPI api;
    private LoginCallback callback;
    private PayCallback payCallback;

    public static WXLoginCallbackHolder getInstance() {
        return INSTANCE;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }

    public LoginCallback getCallback() {
        return callback;
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public PayCallback getPayCallback() {
        return payCallback;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }
}
