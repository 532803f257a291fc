/*
 * Wraps two first-run flags stored through SpUtil. Each reads true until its setter stores false,
 * so after allowCTA or firstFilledContent the flag stays off for later reads.
 */
package com.allero.timenote.utils

import com.allero.basework.util.SpUtil

object AppGlobalPref {
    private const val FIRST_LAUNCH = "first_launch"
    private const val FIRST_FILL_CONTENT = "first_fill_content"

    fun isCtaNotAllow(): Boolean {
        return SpUtil.getValue(FIRST_LAUNCH, true) as Boolean
    }

    fun allowCTA() {
        SpUtil.setValue(FIRST_LAUNCH, false, false)
    }

    fun firstFillContent(): Boolean {
        return SpUtil.getValue(FIRST_FILL_CONTENT, true) as Boolean
    }

    fun firstFilledContent() {
        SpUtil.setValue(FIRST_FILL_CONTENT, false, false)
    }
}
