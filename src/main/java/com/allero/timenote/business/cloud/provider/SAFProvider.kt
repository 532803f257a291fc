/*
 * Keeps a storage access URI in preferences under "saf_uri"; requestPermission passes the stored
 * value to SAFUtil and, on success, stores the returned URI before calling grantedCallback.
 */
package com.allero.timenote.business.cloud.provider

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.allero.basework.util.SpUtil
import com.allero.saf.SAFUtil

object SAFProvider {

    fun setUri(uri: Uri) {
        SpUtil.setValue("saf_uri", uri.toString())
    }

    fun getUri(): String {
        return SpUtil.getValue("saf_uri", "")!!
    }

    fun requestPermission(activity: AppCompatActivity, grantedCallback: () -> Unit) {
        SAFUtil().requestUriPermissionAllow(activity, getUri()) { ok, resultUri ->
            if (!ok) {
                // On refusal, nothing is stored and the callback is not run.
                return@requestUriPermissionAllow
            }
            setUri(Uri.parse(resultUri))
            grantedCallback()
        }
    }
}
