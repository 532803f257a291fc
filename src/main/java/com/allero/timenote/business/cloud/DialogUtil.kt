package com.allero.timenote.business.cloud

import android.app.Activity

object DialogUtil {

    // Currently shows nothing and does not invoke the callback.
    fun showCloudSign(activity: Activity, confirmCallback: () -> Unit) {
    }
}
