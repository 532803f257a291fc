package com.allero.cloud.assets2.baidu.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class BaiduTokenInterceptor : Interceptor {
    var isRefreshed = false
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Any status of 400 or above triggers one refresh; the flag stays set while the retry runs,
        // so failures meanwhile are returned unchanged.
        if (response.code >= 400 && !isRefreshed) {
            isRefreshed = true
            // 实现令牌的获取功能
            response.close()
            val request = chain.request()
            // The retry carries the new token in place of the refused one.
            val url = request.url.newBuilder().setQueryParameter("access_token", getNewToken()).build()
            try {
                return chain.proceed(request.newBuilder().url(url).build())
            } finally {
                isRefreshed = false
            }
        }
        return response
    }
}
