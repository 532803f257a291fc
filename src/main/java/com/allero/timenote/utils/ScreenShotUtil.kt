/*
 * Holds a shared width and height of 1920 by 1024 until fillSize overwrites them with the
 * activity's window size. Readers get the defaults unless fillSize has run first.
 */
package com.allero.timenote.utils

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics

object ScreenShotUtil {

    var width = 1920
    var height = 1024

    fun fillSize(activity: Activity) {
        val displayMetrics = DisplayMetrics()
        val windowManager = activity.windowManager
        // From Android R the current window bounds are used, and older versions read the default
        // display's metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            width = windowManager.getCurrentWindowMetrics().getBounds().width()
            height = windowManager.getCurrentWindowMetrics().getBounds().height()
        } else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            height = displayMetrics.heightPixels
            width = displayMetrics.widthPixels
        }
    }
}
