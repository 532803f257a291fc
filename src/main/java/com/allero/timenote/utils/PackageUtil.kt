/*
 * Exposes version data fixed at build time and launches the system installer for an APK path,
 * choosing the URI scheme by Android version.
 */
package com.allero.timenote.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.allero.timenote.BuildConfig
import com.allero.timenote.NoteApp
import java.io.File

object PackageUtil {

     const val TAG = "PackageUtil"

    //获取版本信息
    private val packInfo: PackageInfo
        /**
         * Recomputed on every read from NoteApp.instance, and it may throw NameNotFoundException.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        get() {
            val context = NoteApp.instance

            return context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        }

    /**
     * Taken from BuildConfig at build time, not queried from the package manager.
     */
    val version: Long
        get() = BuildConfig.VERSION_CODE.toLong()

    fun install(filePath: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //生成文件的uri
            val uriForFile = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                File(filePath)

            )
            intent.setDataAndType(
                uriForFile,
                "application/vnd.android.package-archive"
            )
        } else {
            // Older versions accept the raw file URI.
            intent.setDataAndType(
                Uri.fromFile(File(filePath)),
                "application/vnd.android.package-archive"
            )
        }
        context.startActivity(intent)
    }

    //获取当前版本号
    val versionName: String
        get() = BuildConfig.VERSION_NAME

}
