/*
 * Retrofit GET endpoints returning Flow-wrapped PayLoad<UserInfo>, so the Retrofit instance needs
 * a Flow call adapter.
 */
package com.allero.timenote.business.login.network

import com.allero.basework.bean.PayLoad
import com.allero.timenote.user.UserInfo
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

interface LoginApi {

    @GET("account/login")
    fun loginWechat(
        @Query("openId") openId: String,
        @Query("accessToken") accessToken: String
    ): Flow<PayLoad<UserInfo>>

    /**
     * Same path and query parameters as loginWechat, so both send identical requests.
     */
    @GET("account/login")
    fun login(
        @Query("openId") openId: String,
        @Query("accessToken") accessToken: String
    ): Flow<PayLoad<UserInfo>>


    /**
     * Sends a single code instead of an openId and accessToken pair.
     */
    @GET("account/loginByCode")
    fun loginWechatByCode(@Query("code") code:String):Flow<PayLoad<UserInfo>>

    @GET("account/updateWechatInfo")
    fun updateUserInfo(@Query("userId") userId:Long,@Query("code") code:String):Flow<PayLoad<UserInfo>>

}
