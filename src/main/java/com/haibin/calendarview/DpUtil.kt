/*
 * Holds day counts per month and converts dp to px.
 */
package com.haibin.calendarview

import android.content.Context

object DpUtil {
    /**
     * 每个月有多少天 MONTH_ADY
     */
    var MONTH_ADY = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

    /**
     * 根据手机分辨率dp转px
     */
    fun dipToPx(context: Context, dpValue: Float): Int {
        val density = context.resources.displayMetrics.density
        // Rounds by adding 0.5 before truncating: 10dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (dpValue * density + 0.5f).toInt()
    }
}
