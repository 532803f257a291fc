/*
 * Receives the reply to a login request. onCreate and onNewIntent pass the intent to the API from
 * WXLoginCallbackHolder, which reports back through onResp. For an auth reply, onResp puts the
 * authorization code in a Message with what 1 and sends it to ResponseHandler, which hands it to
 * the holder's callback if one is set. The activity finishes after any reply.
 */
package com.allero.timenote.wxapi;

import com.allero.wechatlogin.WXLoginCallbackHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.ref.WeakReference;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    private ResponseHandler handler;

    private static class ResponseHandler extends Handler {

        public ResponseHandler(WXEntryActivity activity) {
            WeakReference<WXEntryActivity> weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // 1 is the only what value that onResp sends.
            if (msg.what == 1) {
                String code = (String) msg.obj;
                // When no callback is registered, the code is dropped.
                if (WXLoginCallbackHolder.getInstance().getCallback() != null) {
                    WXLoginCallbackHolder.getInstance().getCallback().onCodeReceived(code);
                }
            }
        }
    }

    private static  String logTag = "MicroMsg.WXEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(logTag, "create");

        // Created before handleIntent runs because onResp sends through it.
        handler = new ResponseHandler(this);

        WXLoginCallbackHolder.getInstance().getApi().handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(logTag, "onNewIntent");
        // setIntent makes getIntent on the next line return the new intent instead of the one that
        // first started the activity.
        setIntent(intent);
        WXLoginCallbackHolder.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int errCode = baseResp.errCode;
        // Only auth replies carry a code; other reply types just finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            String code = resp.code;
            Message message = new Message();
            message.what = 1;
            message.obj = code;
            handler.sendMessage(message);
        }
        finish();
    }
}
