/*
 * Shows a fixed table of weather entries as selectable icons and resolves stored numeric weather
 * codes to those entries. Each entry pairs an icon, a code and a small icon. The three companion
 * lookups scan configItems in order and return the first entry whose weatherCode equals the
 * argument, or entry 0 when none matches. The adapter keeps the chosen WeatherItem and redraws
 * every row when setCurrentWeather replaces it.
 */
package com.allero.timenote.business.editor.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.timenote.R

class EditorWeatherAdapter(
    private val activity: Activity,
    layoutId: Int,
    var currentWeatherItem: EditorWeatherAdapter.WeatherItem
) : BaseQuickAdapter<EditorWeatherAdapter.WeatherItem, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: WeatherItem) {
        // WeatherItem is a data class, so this compares all three fields. An equal copy therefore
        // counts as the current item, not only the same instance.
        if (currentWeatherItem == item) {
            holder.setImageResource(R.id.icon_iv, item.icon)
        } else {
            holder.setImageResource(R.id.icon_iv, item.icon)
        }
    }

    fun setCurrentWeather(weatherItem: WeatherItem) {
        currentWeatherItem = weatherItem
        notifyDataSetChanged()
    }

    /**
     * The fields are var, and configItems holds these shared instances. Mutating an entry changes
     * the result of every later lookup and also changes equality against it.
     */
    data class WeatherItem(var icon: Int, var weatherCode: Int, var smallIcon: Int)
    companion object {
        /**
         * List order matters: entry 0 is the fallback for unknown codes. Each code appears once,
         * so the first match is the only match.
         */
        val configItems: List<WeatherItem> = mutableListOf(
            WeatherItem(
                R.drawable.ic_weather_cloudy,
                104,
                R.drawable.ic_weather_cloudy
            ),
            WeatherItem(
                R.drawable.ic_weather_sunny,
                150,
                R.drawable.ic_weather_sunny
            ),
            WeatherItem(
                R.drawable.ic_weather_windy,
                250,
                R.drawable.ic_weather_windy
            ),
            WeatherItem(
                R.drawable.ic_weather_snow,
                350,
                R.drawable.ic_weather_snow
            ),
            WeatherItem(
                R.drawable.ic_weather_rainy,
                450,
                R.drawable.ic_weather_rainy
            ),
            WeatherItem(
                R.drawable.ic_weather_thunderbolt,
                460,
                R.drawable.ic_weather_thunderbolt
            ),
            WeatherItem(
                R.drawable.ic_weather_ice,
                470,
                R.drawable.ic_weather_ice
            ),
            WeatherItem(
                R.drawable.ic_weather_overcast,
                480,
                R.drawable.ic_weather_overcast
            ),
            WeatherItem(
                R.drawable.ic_weather_foggy,
                490,
                R.drawable.ic_weather_foggy
            )
        )

        /**
         * Example: code 450 returns ic_weather_rainy. Code 999 matches nothing and returns
         * configItems[0].icon, which is ic_weather_cloudy.
         */
        fun getWeatherResId(weatherJsonCode: Int): Int {
            for (weatherItem in configItems) {
                if (weatherItem.weatherCode == weatherJsonCode) {
                    return weatherItem.icon
                }
            }
            return configItems[0].icon
        }

        /**
         * This is the same scan as getWeatherResId but returns smallIcon. In this table, smallIcon
         * equals icon for every entry, so both lookups give the same id.
         */
        fun getWeatherSmallResId(weatherJsonCode: Int): Int {
            for (weatherItem in configItems) {
                if (weatherItem.weatherCode == weatherJsonCode) {
                    return weatherItem.smallIcon
                }
            }
            return configItems[0].smallIcon
        }

        /**
         * Returns the instance stored in configItems itself. It therefore compares equal to the
         * list rows bound in convert, including the first entry when the code is unknown.
         */
        fun getWeatherItem(weatherJsonCode: Int): WeatherItem {
            for (weatherItem in configItems) {
                if (weatherItem.weatherCode == weatherJsonCode) {
                    return weatherItem
                }
            }
            return configItems[0]
        }
    }
}
