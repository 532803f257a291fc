/*
 * Callable that replaces a dialog's message with the note currently being converted and a running
 * count.
 */
package com.allero.timenote.fragment

import androidx.appcompat.app.AlertDialog
import com.allero.timenote.R
import com.allero.timenote.entity.Note

class ConvertProgressCallback(
    private val dialog: AlertDialog,
    private val fragment: NewCategoryFragment
) : (Int, Int, Note) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Note) {
        reportProgress(p1, p2, p3);
    }

    fun reportProgress(progress: Int, total: Int, note: Note) {
        // With progress 2 and total 5, the message ends with the note title, a space, then 2/5.
        dialog.setMessage(
            fragment.getString(R.string.converting) + note.title + " " + progress + "/" + total
        );
    }
}
