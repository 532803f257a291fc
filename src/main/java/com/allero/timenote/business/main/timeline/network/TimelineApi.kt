/*
 * Retrofit declaration that fetches the timeline top data from a fixed absolute URL as a Flow.
 */
package com.allero.timenote.business.main.timeline.network

import com.allero.timenote.business.main.timeline.network.resp.TimelineTopResp
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET

interface TimelineApi {

    @GET("https://notes.example/timenote_others/timeline_top/data.json")
    fun getTimelineTop(
    ): Flow<TimelineTopResp>
}
