/*
 * Holds the Baidu tokens and builds the single OkHttp client and Retrofit instance used to create
 * BaiduHttpApi. Both tokens are cached in memory and mirrored in SpUtil. Each setter writes to
 * storage before updating the cache, and each getter reloads from storage whenever the cache is
 * empty.
 */
package com.allero.cloud.assets2.baidu.http

import android.text.TextUtils
import android.util.Log
import com.allero.basework.util.SpUtil
import com.allero.cloud.assets2.baidu.http.interceptor.BaiduTokenInterceptor
import com.baidu.pan.server.BaiduHosts
import com.ihsanbal.logging.LoggingInterceptor
import java.net.Proxy
import java.time.Duration
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.thdev.network.flowcalladapterfactory.FlowCallAdapterFactory

object BaiduHttpManager {
    var accessToken: String = ""
        get() {
            // While the cache is empty, every read goes back to SpUtil until a non-empty token is
            // saved.
            if (TextUtils.isEmpty(field)) {
                field = SpUtil.getValue(BaiduHttpApi.ACCESS_TOKEN_KEY, "")!!
            }
            return field
        }
        set(value) {
            SpUtil.setValue(BaiduHttpApi.ACCESS_TOKEN_KEY, value, true)
            field = value
        }

    var refreshToken: String = ""
        get() {
            if (TextUtils.isEmpty(field)) {
                field = SpUtil.getValue(BaiduHttpApi.REFRESH_TOKEN_KEY, "")!!
            }
            // Logs only whether the token is empty, on every read.
            Log.d(TAG, "refreshToken loaded, empty = ${field.isEmpty()}")

            return field
        }
        set(value) {
            SpUtil.setValue(BaiduHttpApi.REFRESH_TOKEN_KEY, value, true)
            field = value
        }

    private const val BASE_URL = "https://openapi.baidu.com"
    val TAG: String = BaiduHttpManager::class.java.simpleName

    
    private val loggingInterceptor = LoggingInterceptor.Builder()
        .build()

    /**
     * OkHttp runs application interceptors in the order they are added, so logging sees each
     * request before BaiduTokenInterceptor and BaiduHosts handle it.
     */
    var client = OkHttpClient.Builder()
        .proxy(Proxy.NO_PROXY)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(BaiduTokenInterceptor())
        .addInterceptor(BaiduHosts)
        .connectTimeout(Duration.ofSeconds(10))
        .build()


    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(FlowCallAdapterFactory())
        .client(client)
        .build()


    /**
     * Runs after client and retrofit are built. Assigning through the setters also writes the
     * loaded values back to SpUtil.
     */
    init {
        accessToken = SpUtil.getValue(BaiduHttpApi.ACCESS_TOKEN_KEY, "")!!
        refreshToken = SpUtil.getValue(BaiduHttpApi.REFRESH_TOKEN_KEY, "")!!
    }
}
