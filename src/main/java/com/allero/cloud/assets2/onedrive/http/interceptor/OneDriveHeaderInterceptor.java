/*
 * Adds a bearer Authorization header to OkHttp requests sent to the Graph API host and leaves
 * every other request unchanged. For each request it logs the URL. When the host matches, it
 * rebuilds the request with the token from OnedriveV2.getToken() and passes the result down the
 * chain.
 */
package com.allero.cloud.assets2.onedrive.http.interceptor;

import android.util.Log;

import com.allero.cloud.assets2.onedrive.OnedriveV2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 使用拦截器为 Graph 请求设置token请求头
 */
public class OneDriveHeaderInterceptor implements Interceptor {
    public static final String TAG = OneDriveHeaderInterceptor.class.getSimpleName();
    public static final String token = "";

    /**
     * 设置请求头方法
     *
     * @param chain Chain
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //基于原请求新建builder，追加请求头
        Request.Builder builder = request.newBuilder();
        //打印请求网络地址
        Log.d(TAG, " dododo   ====>" +chain.request().url());
        // The match is a plain prefix test on the full URL string. The token is fetched on every
        // matching request, not stored in this interceptor.
        if (chain.request().url().toString().startsWith("https://graph.microsoft.com")) {
            String token_new = "Bearer " + OnedriveV2.getToken();
            request = builder.addHeader("Authorization", token_new).build();
            Log.d(TAG, " dododo11111   ====> Authorization header added");
        }
        //更换新的request进行请求并返回

        return chain.proceed(request);
    }
}
