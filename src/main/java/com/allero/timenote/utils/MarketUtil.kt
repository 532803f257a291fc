package com.allero.timenote.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast

class MarketUtil {
    fun startMarket(context: Context) {
        val uri = Uri.parse(String.format("market://details?id=%s", context.packageName))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (isIntentAvailable(context, intent)) {
            // NEW_TASK is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            Toast.makeText(context, "没有安装应用市场", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Counts activities that match with MATCH_DEFAULT_ONLY. A null intent throws at the !! before
     * any query.
     */
    fun isIntentAvailable(context: Context, intent: Intent?): Boolean {
        val packageManager = context.packageManager
        val list =
            packageManager.queryIntentActivities(intent!!, PackageManager.MATCH_DEFAULT_ONLY)
        return list.size > 0
    }
}
