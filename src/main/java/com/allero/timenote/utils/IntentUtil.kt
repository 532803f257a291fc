/*
 * Builds Intents: a plain-text share that carries a title and a FileProvider content URI for a
 * file, and a launch of LightChaserActivity.
 */
package com.allero.timenote.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.allero.timenote.business.charge.LightChaserActivity
import com.allero.timenote.constant.AppConstant
import java.io.File

object IntentUtil {
    fun getTextIntent(context: Context, title: String, path: String): Intent {
        val imageFile = File(path)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, title)
        // getUriForFile throws IllegalArgumentException when the path lies outside the roots
        // configured for the AppConstant.FileProvider authority.
        val photoURI: Uri = FileProvider.getUriForFile(
            context,
            AppConstant.FileProvider,
            imageFile
        )


        intent.putExtra(Intent.EXTRA_STREAM, photoURI)
        return intent
    }

    fun goChargeActivity(activity: Activity){
        activity.startActivity(Intent(activity, LightChaserActivity::class.java))
    }
}
