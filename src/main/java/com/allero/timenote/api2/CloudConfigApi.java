/*
 * Retrofit interface for a user's cloud configuration: getCloudConfig returns it as a
 * PayLoad-wrapped String, and addCloudConfig sends the whole config as one query string.
 */
package com.allero.timenote.api2;

import retrofit2.http.Query;

import com.allero.timenote.model.CloudConfigResp;
import com.allero.basework.bean.PayLoad;

public interface CloudConfigApi {


    @retrofit2.http.GET("cloudController/getCloudConfig")
    io.reactivex.Observable<PayLoad<String>>
    getCloudConfig(@Query("userId") long userId);

    @retrofit2.http.GET("cloudController/addCloudConfig")
    io.reactivex.Observable<PayLoad<CloudConfigResp>>
    addCloudConfig(@Query("userId") long userId, @Query("cloudConfig") String cloudConfig);

}
