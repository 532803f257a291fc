/*
 * Holds an insert-picture dialog method whose body performs no action.
 */
package com.allero.timenote.business.editor.util

import android.content.Context
import android.content.DialogInterface

class DialogUtil {
    fun showInsertPictureDialog(context: Context, onCancelListener: DialogInterface.OnCancelListener) {

    }
}
