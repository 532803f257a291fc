// Plain stand-in for MMKV, written for this project: the served library's native part does not
// load here, and the app calls only initialize.
package com.tencent.mmkv

import android.content.Context
import java.io.File

object MMKV {
    /** Prepares the storage folder and returns its path. */
    fun initialize(context: Context): String =
        File(context.filesDir, "mmkv").apply { mkdirs() }.absolutePath
}
