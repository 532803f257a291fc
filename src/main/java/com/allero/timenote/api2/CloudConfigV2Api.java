/*
 * Retrofit interface under cloudControllerV2. Both calls return PayLoad<CloudConfigRespV2>, and
 * addCloudConfig sends account, password and url as separate GET query parameters instead of one
 * config string.
 */
package com.allero.timenote.api2;

import retrofit2.http.Query;

import com.allero.timenote.model.CloudConfigRespV2;
import com.allero.basework.bean.PayLoad;

public interface CloudConfigV2Api {


    @retrofit2.http.GET("cloudControllerV2/getCloudConfig")
    io.reactivex.Observable<PayLoad<CloudConfigRespV2>>
    getCloudConfig(@Query("userId") long userId);

    @retrofit2.http.GET("cloudControllerV2/addCloudConfig")
    io.reactivex.Observable<PayLoad<CloudConfigRespV2>>
    addCloudConfig(@Query("userId") long userId,
                   @Query("account") String account,
                   @Query("password") String password,
                   @Query("url") String url);

}
