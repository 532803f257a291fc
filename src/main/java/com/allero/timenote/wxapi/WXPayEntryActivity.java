/*
 * Receives payment results. Both entry points hand the intent to the holder's API, which reports
 * back through onResp. A pay reply shows a toast saying whether payment succeeded, reports errCode
 * 0 as success to the pay callback, and finishes. Any other reply type goes to the callback's
 * onFailed with its code and message, and the activity stays open.
 */
package com.allero.timenote.wxapi;

import com.allero.wechatlogin.WXLoginCallbackHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXLoginCallbackHolder.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Passing intent directly is the same as getIntent here, since setIntent just stored it.
        WXLoginCallbackHolder.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Toast.makeText(this, resp.errCode == 0 ? "支付成功" : "支付失败", Toast.LENGTH_LONG).show();
            WXLoginCallbackHolder.getInstance().getPayCallback().onPayResult(resp.errCode == 0);
            finish();
        } else {
            WXLoginCallbackHolder.getInstance().getPayCallback().onFailed(resp.errCode, resp.errStr);
        }
    }
}
