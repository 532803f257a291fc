/*
 * Gives callers the timeline top data without handling Retrofit, building TimelineApi from the
 * shared HttpManager instance.
 */
package com.allero.timenote.business.main.timeline.network

import com.allero.timenote.business.main.timeline.network.resp.TimelineTopResp
import com.allero.timenote.network.HttpManager
import kotlinx.coroutines.flow.Flow
import retrofit2.Retrofit

object TimelineNetworkRepo {


    fun getTimelineTop(
    ): Flow<TimelineTopResp> {
        val retrofit: Retrofit = HttpManager.retrofit
        // A new service proxy is created on every call; nothing is cached here.
        val todayApi: TimelineApi = retrofit.create(TimelineApi::class.java)
        return todayApi.getTimelineTop()
    }
}
