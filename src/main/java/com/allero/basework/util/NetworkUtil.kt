package com.allero.basework.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /**
     * The type of the active network, NOT_CONNECT when there is none or it is not connected.
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): NetworkType {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        if (info == null || !info.isConnected) {
            return NetworkType.NOT_CONNECT
        }
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
            ConnectivityManager.TYPE_BLUETOOTH -> NetworkType.BLUETOOTH
            ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
            else -> NetworkType.DATA
        }
    }
}
