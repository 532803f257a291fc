package com.allero.timenote.api2;

import O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O0O00OOO0OO0O;

import com.allero.timenote.entity.AmapWeatherResp;

public interface WeatherService {

    /**
     * Full URL, so no base path applies. The raw AmapWeatherResp comes back without a PayLoad
     * wrapper.
     */
    @O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O00OO0OOO0O0O_2("https://restapi.amap.com/v3/weather/weatherInfo")
    O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2<AmapWeatherResp> getWeatherInfo(@O000O0O0O00OOO0OO0O("key") String key, @O000O0O0O00OOO0OO0O("city") String city);
}
