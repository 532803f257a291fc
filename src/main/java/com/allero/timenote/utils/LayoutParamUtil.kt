/*
 * Creates WindowManager parameters for floating overlay windows and switches whether such a window
 * receives touches. Both factories size the window to its content and anchor it top-left, so x and
 * y are offsets from that corner. The editor variant leaves flags at zero so the window can take
 * focus and key input.
 */
package com.allero.timenote.utils

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager

object LayoutParamUtil {
    fun getCommonLayoutParams(): WindowManager.LayoutParams {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.TOP or Gravity.START
        layoutParams.format = PixelFormat.RGBA_8888
        // From Android O, apps must use TYPE_APPLICATION_OVERLAY, and TYPE_SYSTEM_ALERT only
        // serves older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }

        // Not focusable keeps key input with the app below, and not touch-modal lets touches
        // outside the window reach the windows behind it.
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
        return layoutParams
    }

    fun getEditorLayoutParams(): WindowManager.LayoutParams {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.TOP or Gravity.START
        layoutParams.format = PixelFormat.RGBA_8888
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        return layoutParams
    }

    /**
     * Edits the given params and assigns them to the view. The window only changes once it is
     * updated with these params.
     */
    fun addNotTouchableFlag(view: View, layoutParams: WindowManager.LayoutParams) {
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        view.layoutParams = layoutParams
    }

    fun removeTouchableFlag(layoutParams: WindowManager.LayoutParams) {
        // Clears just that bit with an inverted mask and leaves the other flags as they were. No
        // view is touched.
        layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()
    }
}
