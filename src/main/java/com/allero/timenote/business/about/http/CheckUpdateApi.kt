/*
 * Retrofit GET whose whole target URL is passed on each call, with the UpdateInfo result delivered
 * through a Flow.
 */
package com.allero.timenote.business.about.http

import com.allero.timenote.business.about.bean.UpdateInfo

import kotlinx.coroutines.flow.Flow

import retrofit2.http.GET
import retrofit2.http.Url

interface CheckUpdateApi {
    @GET
    fun checkUpdate(@Url url: String): Flow<UpdateInfo>
}
