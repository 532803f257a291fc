/*
 * Reads the night-mode bits of the context's current configuration and reports dark mode only when
 * they equal UI_MODE_NIGHT_YES.
 */
package com.allero.basework.util

import android.content.Context
import android.content.res.Configuration

object DarkUtil {

    /**
     * 获取系统的深色模式
     * @param context 上下文对象
     * @return 是否为深色模式
     */
    fun getSystemDarkMode(context: Context):Boolean{
        val resources = context.getResources();
        val config = resources.getConfiguration();
        // Masking keeps just the night bits of uiMode; undefined or any other value falls through
        // to false.
        val nightModeFlags = config.uiMode and Configuration.UI_MODE_NIGHT_MASK;
        return when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> {
                true
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                false
            }
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                false
            }
            else -> {
                false
            }
        }
    }

}
