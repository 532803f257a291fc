package com.allero.timenote.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.allero.timenote.NoteApp

/**
 * Hands a download to the system's download manager. The file lands where
 * FileUtil.getUpdateApkPath looks for it.
 */
class SystemDownloadManagerUtil {
    fun download(url: String, title: String, desc: String): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setDescription(desc)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Update.apk")
        val manager = NoteApp.instance.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return manager.enqueue(request)
    }
}
