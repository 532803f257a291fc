/*
 * Lets an AppCompatActivity get and keep read and write access to a document tree through the
 * Storage Access Framework. registerSafLauncher must run first, because it sets launcher and
 * defaultUri. requestUriPermissionAllow then either reports the given URI at once, when a matching
 * persisted grant exists, or opens the tree picker. The picker result comes back through the
 * launcher callback, which persists the grant and reports it through permissionCallback.
 */
package com.allero.saf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

class SAFUtil {

    /**
     * Replaced by each requestUriPermissionAllow call, so a picker result reaches only the most
     * recent caller's callback.
     */
    var permissionCallback: ((Boolean, String) -> Unit) ?= null

    /**
     * Assigned only in registerSafLauncher; askPermission before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launcher: ActivityResultLauncher<Uri>

    lateinit var defaultUri: Uri

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so call this
     * from onCreate or earlier.
     */
    fun registerSafLauncher(activity: AppCompatActivity, defaultLaunchUri: Uri= Uri.parse("content://com.android.externalstorage.documents/tree/primary:Download")) {
        defaultUri = defaultLaunchUri
        launcher =activity.registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
            Log.d(TAG, "uri = $uri")
            // A null URI means the picker was closed without a choice; the callback then gets
            // false and an empty string.
            if (uri == null) {
                permissionCallback?.invoke(false,"")
                return@registerForActivityResult
            }
            // Persisting the grant keeps access across restarts, which is what
            // arePermissionsGranted later looks for.
            activity.contentResolver
                .takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            permissionCallback?.invoke(true, uri.toString())
        }
    }

    fun requestUriPermissionAllow(context: Activity, uriString: String, callback: (Boolean, String) -> Unit) {
        permissionCallback= callback;
        // An empty string means no URI was saved yet, so the picker opens directly.
        if (uriString.isEmpty()) {
            Log.w(TAG, "uri not stored");
            askPermission()
        } else {
            if (arePermissionsGranted(context, uriString)) {
                permissionCallback?.invoke(true, uriString)
            } else {
                Log.w(TAG, "uri permission not stored");
                askPermission()
            }
        }

    }

    private fun askPermission() {
        launcher.launch(defaultUri)
    }

    /**
     * Needs an exact string match with both read and write set; a grant with only one of them
     * counts as missing and leads to a new picker request.
     */
    private fun arePermissionsGranted(context:Context, uriString: String): Boolean {
        val persistedUriPermissions = context.contentResolver
            .persistedUriPermissions
        for (i in persistedUriPermissions.indices) {
            if ((persistedUriPermissions[i].uri.toString() == uriString) &&
                persistedUriPermissions[i].isWritePermission &&
                persistedUriPermissions[i].isReadPermission
            ) return true
        }
        return false
    }

    companion object {
        const val TAG:String = "SAFUtil"
    }
}
