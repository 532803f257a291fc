/*
 * Gives bottom sheet dialogs a hook that runs on dismissal, and sets the sheet window's navigation
 * bar colour from a value subclasses may override.
 */
package com.allero.timenote.dialog.base

import android.content.DialogInterface
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 基类的BottomSheetFragment
 */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    /**
     * The navigation bar colour while the sheet shows; by default the screen's own.
     */
    open fun getNavigationColor(): Int = requireActivity().window.navigationBarColor

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists; the safe calls skip this when no dialog
        // or window is present.
        dialog?.window?.navigationBarColor = getNavigationColor()
    }
}
