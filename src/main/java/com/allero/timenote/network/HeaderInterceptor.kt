/*
 * Adds headers to each outgoing request: the app version every time, and a sign header with the
 * SignUtil digest only when that digest equals a fixed value.
 */
package com.allero.timenote.network

import com.allero.timenote.NoteApp
import com.allero.timenote.utils.PackageUtil
import com.allero.timenote.utils.SignUtil

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // The match ignores letter case, and the digest is computed again to fill the header.
        if (SignUtil.getSignMd5Str(NoteApp.instance).equals("0cf089f8c5ecdc5ae9c2be5c2ff0f3b2", ignoreCase = true)) {
            requestBuilder.addHeader("sign", SignUtil.getSignMd5Str(NoteApp.instance))
        }
        // Adding to an empty string turns the version into text, whatever its type.
        requestBuilder.addHeader("version", "" + PackageUtil.version)
        return chain.proceed(requestBuilder.build())
    }
}
