/*
 * Retrofit interface for account calls, each yielding PayLoad<UserInfo>. They log in with an
 * openId plus access token, log in with a single code, or call account/updateWechatInfo for an
 * existing userId with a code.
 */
package com.allero.timenote.api2;

import retrofit2.http.Query;

import com.allero.basework.bean.PayLoad;
import com.allero.timenote.model.UserInfo;

public interface UserApi {

    @retrofit2.http.GET("account/login")
    io.reactivex.Observable<PayLoad<UserInfo>> loginWithOpenId(@Query("openId") String openId, @Query("accessToken") String accessToken);

    @retrofit2.http.GET("account/updateWechatInfo")
    io.reactivex.Observable<PayLoad<UserInfo>> updateWechatInfo(@Query("userId") long userId, @Query("code") String code);

    @retrofit2.http.GET("account/loginByCode")
    io.reactivex.Observable<PayLoad<UserInfo>> loginByCode(@Query("code") String code);
}
