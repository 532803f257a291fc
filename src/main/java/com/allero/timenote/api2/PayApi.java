/*
 * Retrofit interface with one GET that asks pay/getWechatOrderWithChannel for an order for the
 * given openId, product id and channel string. The reply is a PayLoad wrapping PayInfo.
 */
package com.allero.timenote.api2;

import retrofit2.http.Query;

import com.allero.basework.bean.PayLoad;
import com.allero.wechatlogin.PayInfo;

public interface PayApi {

    @retrofit2.http.GET("pay/getWechatOrderWithChannel")
    io.reactivex.Observable<PayLoad<PayInfo>> getWechatOrderWithChannel(@Query("openId") String openId,
                                                                                                             @Query("productId") long productId,
                                                                                                             @Query("channel") String channel);

}
