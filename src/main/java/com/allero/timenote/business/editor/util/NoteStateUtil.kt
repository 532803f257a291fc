package com.allero.timenote.business.editor.util

import android.content.Intent
import com.allero.timenote.business.editor.viewmodel.EditorViewModel

object NoteStateUtil {

    /**
     * resolve note is exist
     *
     * 通过intent中 具有noteId
     */
    fun isNoteExist(intent: Intent): Boolean {
        return  intentLong(intent, "noteId", EditorViewModel.UNDEF_ID) != EditorViewModel.UNDEF_ID
    }

    /**
     * retrieve long data from intent extras
     */
    fun intentLong(intent: Intent, key: String, defaultValue: Long = EditorViewModel.UNDEF_ID):Long {
        // A missing key returns defaultValue, which is UNDEF_ID unless the caller passes another.
        return intent.getLongExtra(key, defaultValue)
    }

    /**
     * retrieve string data from intent extras
     */
    fun intentString(intent: Intent, key: String):String {
        // A missing or null extra becomes "", so callers never get null.
        return intent.getStringExtra(key) ?: ""
    }
}
