package com.allero.timenote.utils

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtil {
    /**
     * A meta-data value of the application's manifest entry, or null when it is not declared.
     */
    fun getMeta(context: Context, key: String): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString()
    }
}
