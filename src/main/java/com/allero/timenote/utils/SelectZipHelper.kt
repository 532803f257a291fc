package com.allero.timenote.utils

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.allero.timenote.NoteApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lets the user pick a zip file with the system document picker and hands back the path of its
 * copy in the zip cache folder. registerLocalLauncher must run before the activity is started.
 */
class SelectZipHelper(
    private val selectCallback: (String) -> Unit,
    private val cancelCallback: () -> Unit
) {
    private lateinit var launcher: ActivityResultLauncher<Array<String>>

    fun registerLocalLauncher(activity: ComponentActivity) {
        launcher = activity.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            // The picker is the app's own jump, so coming back is not a return from the background.
            NoteApp.instance.appInnerJump = false
            if (uri == null) {
                cancelCallback()
                return@registerForActivityResult
            }
            activity.lifecycleScope.launch {
                selectCallback(withContext(Dispatchers.IO) { FileUtil.copyUriToCacheZipDir(activity, uri) })
            }
        }
    }

    fun launch() {
        NoteApp.instance.appInnerJump = true
        launcher.launch(arrayOf("application/zip"))
    }
}
