/*
 * Shows a bottom sheet with a content view inflated from a layout and a title from a string
 * resource. Taps on its countdown button are passed to a listener the caller sets.
 */
package com.allero.timenote.business.template.fragment

import android.os.Bundle
import android.view.View

import com.allero.timenote.R
import com.allero.timenote.dialog.base.BaseCloseBottomSheetDialogFragment
import com.allero.timenote.widget.DesignCountdownButton

class UseTemplateWarningBottomSheetDialog : BaseCloseBottomSheetDialogFragment() {

    /**
     * Must be set by the caller; while it is null, taps on the countdown button do nothing.
     */
    var onConfirmClickListener: View.OnClickListener? = null


    override fun onCreateContentView(): View {
        return View.inflate(context, R.layout.layout_use_template_dialog, null)
    }

    override fun getTitle(): String {
        return getString(R.string.use_template)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view must contain this id; otherwise the calls on the looked-up button fail.
        view.findViewById<DesignCountdownButton>(R.id.count_down_btn).apply {
            startCountdown(
                {},
                {

                }
            )
            setOnClickListener {
                onConfirmClickListener?.onClick(it)
            }
        }
    }

}
