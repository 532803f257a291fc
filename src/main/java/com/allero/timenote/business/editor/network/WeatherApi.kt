/*
 * Retrofit GET for live weather at an absolute URL, which overrides any base URL. key and city
 * become query parameters, and a null city is left out.
 */
package com.allero.timenote.business.editor.network

import com.allero.timenote.business.editor.network.resp.AmapWeatherResp
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApi {

    /**
     * 高德实况天气, city takes the adcode.
     */
    @GET("https://restapi.amap.com/v3/weather/weatherInfo")
    fun getWeather(@Query("key") key: String, @Query("city") city: String?): Flow<AmapWeatherResp>
}
