/*
 * Rebuilds each request on the OkHttp chain, always adding a version header and adding a sign
 * header only when the app's computed sign equals a fixed value.
 */
package com.allero.timenote.api;

import com.allero.basework.util.SignUtil;
import com.allero.timenote.NoteApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request.Builder requestBuilder = chain.request().newBuilder();
    String sign=SignUtil.getSign(NoteApplication.instance);
    // The match ignores case; on a mismatch the request goes out without any sign header.
    if(sign.equalsIgnoreCase("0cf089f8c5ecdc5ae9c2be5c2ff0f3b2")) {
      requestBuilder.addHeader("sign", SignUtil.getSign(NoteApplication.instance));
    }
    requestBuilder.addHeader("version", com.allero.basework.util.VersionUtil.getVersion(NoteApplication.instance)+"");

    return chain.proceed(requestBuilder.build());
  }
}
