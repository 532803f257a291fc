/*
 * Watches DownloadManager completion broadcasts and reacts only to the one whose download ID
 * equals downloadId, then calls downloadSuccessCallback and unregisters itself. The caller sets
 * both properties and registers the receiver.
 */
package com.allero.timenote.business.about.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class DownLoadCompleteReceiver: BroadcastReceiver() {

    /**
     * Must hold the ID of the download to watch before its completion broadcast arrives.
     */
    var downloadId = -1L
    /**
     * Runs at most once per registration, because the receiver unregisters right after calling it.
     */
    var downloadSuccessCallback: (() -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "intent = $intent downloadId  = ${intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)}")
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            // Broadcasts for other downloads are ignored, and the receiver stays registered.
            if (downloadId == intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)) {

                downloadSuccessCallback?.invoke()
                // 注销广播
                context.unregisterReceiver(this)
            }
        }

    }

    companion object {
        const val TAG = "DownLoadCompleteReceiver"
    }
}
