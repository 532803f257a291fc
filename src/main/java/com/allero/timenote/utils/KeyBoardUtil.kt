/*
 * Asks the input method to show the soft keyboard for view, and SHOW_IMPLICIT marks this as not a
 * direct user request.
 */
package com.allero.timenote.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyBoardUtil {
    fun showKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
