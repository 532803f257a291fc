/*
 * Constant values for note fields: change kinds, cloud sync status, the isRemove trash flag, text
 * or markdown type, mood strings and weather codes.
 */
package com.allero.repository.entity

object NoteConstant {
    const val ADD = 1
    const val MODIFY = 2
    const val DELETE = 3
    const val RESUME = 4

    const val CLOUD_SYNCED = 1
    const val CLOUD_SYNCED_FAILED = 2
    const val CLOUD_SYNCED_SUCCESS = 3

    /**
     * These are the isRemove values: NoteDao counts and lists STORE rows and purges REMOVED ones.
     */
    const val STORE = 0
    const val REMOVED = 1

    const val NOTE_TEXT_TYPE = 1
    const val NOTE_MARKDOWN_TYPE = 2

    /**
     * Moods are kept as strings, so they compare by exact text.
     */
    const val MOOD_UNKNOW = "MOOD_UNKNOWN"
    const val MOOD_NORMAL = "MOOD_NORMAL"
    const val MOOD_HAPPY = "MOOD_HAPPY"
    const val MOOD_SAD = "MOOD_SAD"
    const val MOOD_GLOOMY = "MOOD_GLOOMY"
    const val MOOD_ANGRY = "MOOD_ANGRY"
    const val MOOD_COMFORTABLE = "MOOD_COMFORTABLE"
    const val MOOD_CRY = "mood_cry"

    const val WEATHER_UNKNOWN = 150
    const val WEATHER_SUNNY = 150
    const val WEATHER_CLOUDY = 104
    const val WEATHER_OVERCAST = 480
    const val WEATHER_RAINNY = 450
    const val WEATHER_SNOWY = 350
    const val WEATHER_WINDY = 250
    const val WEATHER_FOGGY = 490
    const val WEATHER_THUNDER = 460
    const val WEATHER_ICE = 470
}
