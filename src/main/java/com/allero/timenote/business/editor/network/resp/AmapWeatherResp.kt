/*
 * Parsed weather reply holding status strings and a list of live readings. Every field is nullable
 * with a null default, so any of them may be absent.
 */
package com.allero.timenote.business.editor.network.resp

/**
 * 高德天气Resp
 */
data class AmapWeatherResp(
    val status: String? = null,
    val info: String? = null,
    val infocode: String? = null,
    val lives: List<LivesBean>? = null
) {
    data class LivesBean(
        val city: String? = null,
        val adcode: String? = null,
        val weather: String? = null,
        val temperature: String? = null,
        val reporttime: String? = null
    )
}
