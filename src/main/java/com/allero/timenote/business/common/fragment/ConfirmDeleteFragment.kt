/*
 * A bottom-sheet confirmation dialog. newInstance packs the message and checkbox options into
 * arguments, and onViewCreated reads them back to fill the text and optionally show a checkbox.
 * The confirm and close buttons call caller-set callbacks and then dismiss. The callbacks are
 * plain mutable properties, so callers assign them after creation and before the user taps.
 */
package com.allero.timenote.business.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import com.allero.timenote.databinding.FragmentConfirmDeleteBinding

class ConfirmDeleteFragment : BaseBottomSheetDialogFragment() {

    var onConfirmClick: View.OnClickListener? = null
    var onCancelClick: View.OnClickListener? = null
    var onCheckBoxConfirm: ((Boolean) -> Unit)? = null

    /**
     * Set only in onCreateView, so reading it earlier throws an uninitialized-property error.
     */
    lateinit var confirmDeleteBinding: FragmentConfirmDeleteBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        confirmDeleteBinding = FragmentConfirmDeleteBinding.inflate(inflater)
        return confirmDeleteBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This keeps any onCancelClick set before the view was created; otherwise the close
        // button only dismisses.
        onCancelClick = onCancelClick ?: View.OnClickListener {
            dismiss()
        }

        // The order is onConfirmClick, then onCheckBoxConfirm with the current checked state, then
        // dismiss; the state is read even when the checkbox was never made visible.
        confirmDeleteBinding.confirmBtn.setOnClickListener {
            onConfirmClick?.onClick(it)
            onCheckBoxConfirm?.invoke(confirmDeleteBinding.designCheckbox.isChecked())
            dismiss()
        }

        confirmDeleteBinding.closeIv.setOnClickListener {
            onCancelClick?.onClick(it)
            dismiss()
        }

        // The text and checkbox are applied only when arguments exist and hold a non-null message;
        // newInstance always stores one, so its checkbox flag is always consulted.
        arguments?.let {
            it.getString(MESSAGE_KEY)?.apply {
                confirmDeleteBinding.messageTv.text = it.getString(MESSAGE_KEY)

                // This only ever makes the checkbox visible; otherwise it keeps the visibility it
                // has from the layout.
                if (it.getBoolean(SHOW_CHECK_BOX_KEY)) {
                    confirmDeleteBinding.designCheckbox.visibility = View.VISIBLE
                    confirmDeleteBinding.designCheckbox.text = it.getString(SHOW_CHECK_BOX_MSG_KEY)
                }
            }
        }
    }

    companion object {

        const val TITLE_KEY = "title_key"
        const val MESSAGE_KEY = "message_key"
        const val SHOW_CHECK_BOX_KEY = "show_check_box_key"
        const val SHOW_CHECK_BOX_MSG_KEY = "show_check_box_msg_key"


        /**
         * Every parameter has a default; for example, newInstance("Delete note?", true, "Also
         * remove attachments") shows that message plus a checkbox with that label.
         */
        fun newInstance(
            message: String = "",
            showCheckBox: Boolean = false,
            checkBoxMsg: String = ""
        ): ConfirmDeleteFragment {
            val f = ConfirmDeleteFragment()
            val bundle = Bundle()
            bundle.putString(MESSAGE_KEY, message)
            bundle.putBoolean(SHOW_CHECK_BOX_KEY, showCheckBox)
            bundle.putString(SHOW_CHECK_BOX_MSG_KEY, checkBoxMsg)

            f.arguments = bundle

            return f
        }
    }
}
