// Stand-in for com.ihsanbal.logging.LoggingInterceptor (the library is not on Maven Central):
// an OkHttp interceptor that writes each request and its response status to logcat. Only the
// members the app calls: Builder().build().
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor private constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        Log.d(TAG, "<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000} ms)")
        return response
    }

    class Builder {
        fun build(): LoggingInterceptor = LoggingInterceptor()
    }

    private companion object {
        const val TAG = "LoggingInterceptor"
    }
}
