/*
 * Tracks a foreground flag so the runnable runs only when coming back from background.
 */
package com.allero.timenote.utils

object AppForegroundUtil {

    var isForeground = true

    fun triggerForeground(runnable: Runnable) {
        if (isForeground) return
        isForeground = true
        runnable.run()
    }

    fun triggerBackground() {
        isForeground = false
    }
}
