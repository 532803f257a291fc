package com.allero.tencentad

import android.content.Context

/**
 * The Tencent ad network's set-up: records the app id that splash ads are shown for. Repeat
 * calls keep the latest id.
 */
object TencentAd {
    var appId: String? = null
        private set

    fun initAD(context: Context, appId: String) {
        this.appId = appId
    }
}
