/*
 * Fetches live weather for a location's adCode and maps its text to an integer code by keyword,
 * returning 150 when there is no response, an infocode other than "10000", no lives entry, or no
 * keyword match.
 */
package com.allero.timenote.business.editor.util

import com.allero.location.model.LocationInfo
import com.allero.timenote.business.editor.network.WeatherApi
import com.allero.timenote.business.editor.network.resp.AmapWeatherResp
import com.allero.timenote.network.HttpManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

class WeatherUtil {

    // 天气名称与编码
    private val weatherMap = mutableMapOf(
        "云" to 104,
        "雾" to 490,
        "阴" to 480,
        "晴" to 150,
        "风" to 250,
        "雪" to 350,
        "雷" to 460,
        "雨" to 450
    )

    // 默认
    private val defaultWeather = 150

    suspend fun requestWeather(localInfo: LocationInfo): Int {

        // catch {} swallows request errors, leaving the flow empty so firstOrNull gives null and
        // the default is returned.
        val resp: AmapWeatherResp? = HttpManager.retrofit.create(WeatherApi::class.java)
            .getWeather("YOUR_AMAP_KEY", localInfo.adCode)
            .catch { }
            .firstOrNull()

        resp ?: return defaultWeather
        if (resp.infocode != "10000") {
            return defaultWeather
        }
        val lives = resp.lives ?: return defaultWeather
        if (lives.isEmpty()) {
            return defaultWeather
        }
        // The map keeps insertion order, so the first listed key found in the first live entry's
        // text wins: text containing both 雷 and 雨 returns 460, not 450.
        weatherMap.entries.forEach {
            val weather = lives[0].weather!!
            if (weather.contains(it.key)) {
                return it.value
            }
        }
        return defaultWeather

    }


}
