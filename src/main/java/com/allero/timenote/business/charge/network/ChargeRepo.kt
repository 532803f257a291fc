/*
 * Retrofit endpoints for the product list and a WeChat pay order, each returned as a Flow of
 * PayLoad.
 */
package com.allero.timenote.business.charge.network

import com.allero.basework.bean.PayLoad
import com.allero.timenote.business.charge.bean.ProductInfo
import com.allero.timenote.network.HttpManager
import com.allero.wechatlogin.PayInfo
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The products and the WeChat pay orders of the app's server.
 */
object ChargeRepo {

    interface ChargeApi {
        @GET("product/getOnlineProduct")
        fun getOnlineProduct(): Flow<PayLoad<List<ProductInfo>>>

        @GET("pay/getWechatOrderWithChannel")
        fun getWechatOrderWithChannel(
            @Query("openId") openId: String,
            @Query("productId") productId: Long,
            @Query("channel") channel: String
        ): Flow<PayLoad<PayInfo>>
    }

    /**
     * A getter, so each call builds the service from HttpManager.retrofit at that moment rather
     * than once.
     */
    private val api get() = HttpManager.retrofit.create(ChargeApi::class.java)

    fun getProducts() = api.getOnlineProduct()

    /**
     * The order is requested with the user's WeChat openId, the product id and a channel string,
     * sent as query parameters.
     */
    fun getPayOrder(wxOpenId: String, productId: Long, channel: String) =
        api.getWechatOrderWithChannel(wxOpenId, productId, channel)
}
