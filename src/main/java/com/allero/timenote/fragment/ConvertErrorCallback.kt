/*
 * Callable that reports a failed conversion by replacing a dialog's message with a localized
 * prefix, the error code and the message.
 */
package com.allero.timenote.fragment

import androidx.appcompat.app.AlertDialog
import com.allero.timenote.R

class ConvertErrorCallback(
    private val dialog: AlertDialog,
    private val fragment: NewCategoryFragment
) : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        reportError(p1, p2)
    }

    fun reportError(errCode: Int, errMsg: String) {
        // The code follows the prefix with no separator between them.
        dialog.setMessage(
            fragment.getString(R.string.pdf_convert_failed) + errCode + " " + errMsg
        );
    }
}
