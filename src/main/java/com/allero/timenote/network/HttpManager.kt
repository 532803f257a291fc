package com.allero.timenote.network

import com.baidu.pan.server.BaiduHosts
import com.ihsanbal.logging.LoggingInterceptor

import java.net.Proxy

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import tech.thdev.network.flowcalladapterfactory.FlowCallAdapterFactory

object HttpManager {
    // The replacement server of stubs/, when one runs, stands in for the app's server.
    private val BASE_URL = System.getProperty("timenote.server") ?: "https://pay.timenote.example/"
    val TAG = HttpManager::class.java.simpleName
    /**
     * Interceptors run in the order they are added, so the logger sees requests before the sign
     * and version headers are added.
     */
    private val mClient: OkHttpClient = OkHttpClient.Builder()
        .proxy(Proxy.NO_PROXY)
        .addInterceptor(LoggingInterceptor.Builder().build()) // 启用/禁用日志
        .hostnameVerifier(hostnameVerifier)
        .addInterceptor(HeaderInterceptor())
        // The Baidu Pan replacement of stubs/, when set, takes the Baidu token exchange.
        .addInterceptor(BaiduHosts)
        .build()

    val retrofit: Retrofit =
        Retrofit.Builder().baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .client(mClient)
            .build()

    /**
     * This is a getter with no backing field, so mClient can use it even though it is declared
     * later. A stored val here would still be null when mClient is built.
     */
    private val hostnameVerifier: HostnameVerifier
        get() = HostnameVerifier { hostname, session ->
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
}
