/*
 * Retrofit interface for the AMap live weather endpoint, whose absolute URL bypasses the base URL.
 * Callers supply the key and a city value.
 */
package com.allero.timenote.api2;

import retrofit2.http.Query;

import com.allero.timenote.business.editor.network.resp.AmapWeatherResp;

public interface WeatherService {

    @retrofit2.http.GET("https://restapi.amap.com/v3/weather/weatherInfo")
    io.reactivex.Observable<AmapWeatherResp> getWeatherInfo(@Query("key") String key, @Query("city") String city);
}
