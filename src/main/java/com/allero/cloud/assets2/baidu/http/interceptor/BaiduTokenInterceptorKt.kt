/*
 * Gets a replacement access token by blocking the calling thread until the refresh request's flow
 * emits its first payload. Both returned tokens are stored in BaiduHttpManager before the access
 * token is returned; any exception along the way returns an empty string instead.
 */
@file:JvmName("BaiduTokenInterceptorKt")

package com.allero.cloud.assets2.baidu.http.interceptor

import com.allero.cloud.assets2.baidu.http.BaiduHttpApi
import com.allero.cloud.assets2.baidu.http.BaiduHttpManager
import com.allero.cloud.assets2.baidu.http.BaiduPanTokenInfo
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

fun getNewToken(): String {
    return runBlocking {
        try {
            val baiduHttpApi = BaiduHttpManager.retrofit.create(BaiduHttpApi::class.java)
            val tokenFlow = baiduHttpApi.refreshToken()
            val payLoad = tokenFlow.first()
            val baiduPanTokenInfo = payLoad.data as BaiduPanTokenInfo
            BaiduHttpManager.refreshToken = baiduPanTokenInfo.refresh_token
            BaiduHttpManager.accessToken = baiduPanTokenInfo.access_token
            baiduPanTokenInfo.access_token
        } catch (e: Exception) {
            ""
        }
    }
}
