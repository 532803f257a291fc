/*
 * Builds a confirmation bottom sheet whose title, message, optional checkbox and button text come
 * from the bundle filled by newInstance. onCreateContentView inflates the binding that
 * onViewCreated then fills, and getTitle supplies the header text. Pressing the button calls
 * onConfirmClick first, then onCheckBoxConfirm with the box state, then dismisses. Both callbacks
 * are plain fields that the caller sets.
 */
package com.allero.timenote.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.databinding.FragmentConfirmDeleteBinding
import com.allero.timenote.dialog.base.BaseCloseBottomSheetDialogFragment

/**
 * 带有标题、提示消息、对话框的弹窗 消息框可以没有。
 */
class ConfirmFragment : BaseCloseBottomSheetDialogFragment() {
    companion object {
        const val MESSAGE = "message_key"
        const val SHOW_CHECK_BOX = "show_check_box_key"
        const val TITLE = "title_key"
        const val SHOW_CHECK_BOX_MSG = "show_check_box_msg_key"
        const val BTN_TEXT = "btn_text"

        /**
         * The defaults read NoteApp.instance, so calling with them needs the application object to
         * exist already.
         */
        fun newInstance(
            title: String = NoteApp.instance.getString(R.string.confirm_delete),
            message: String = "",
            showCheckBox: Boolean = false,
            checkBoxMsg: String = "",
            btnText: String =  NoteApp.instance.getString(R.string.confirm_delete),
        ): ConfirmFragment {
            val fragment = ConfirmFragment()
            val args = Bundle()
            args.putString(MESSAGE, message)
            args.putBoolean(SHOW_CHECK_BOX, showCheckBox)
            args.putString(TITLE, title)
            args.putString(SHOW_CHECK_BOX_MSG, checkBoxMsg)
            args.putString(BTN_TEXT, btnText)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreateContentView(): View {
        confirmDeleteBinding = FragmentConfirmDeleteBinding.inflate(layoutInflater)
        return confirmDeleteBinding.root
    }

     var onConfirmClick: View.OnClickListener? = null
     var onCheckBoxConfirm: ((Boolean) -> Unit)? = null

    /**
     * Falls back to confirm_delete when there are no arguments or when the stored title is null or
     * empty.
     */
    override fun getTitle(): String {
        return if (arguments != null) {
            if (!TextUtils.isEmpty(arguments!!.getString(TITLE))) {
                "${arguments!!.getString(TITLE)}"
            } else {
                getString(R.string.confirm_delete)
            }
        } else {
            getString(R.string.confirm_delete)
        }
    }

    /**
     * Assigned in onCreateContentView; reading it before that throws.
     */
    lateinit var confirmDeleteBinding: FragmentConfirmDeleteBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confirmDeleteBinding.confirmBtn.setOnClickListener {
            onConfirmClick?.onClick(it)
            onCheckBoxConfirm?.invoke(confirmDeleteBinding.designCheckbox.isChecked())
            dismiss()
        }
        if (arguments != null){
            // newInstance always stores a button text, so this check only skips when the arguments
            // were built some other way.
            if (arguments!!.getString(BTN_TEXT) != null){
                confirmDeleteBinding.confirmBtn.setText(arguments!!.getString(BTN_TEXT))
            }
        }
        if (arguments != null) {
            // The default message is "" rather than null, so with newInstance this branch runs
            // even when no message was given.
            if (arguments!!.getString(MESSAGE) != null) {
                confirmDeleteBinding.messageTv.text = arguments!!.getString(MESSAGE)
                // The checkbox is made visible only here, when both a message is present and
                // SHOW_CHECK_BOX is true; otherwise it keeps the layout's visibility.
                if (arguments!!.getBoolean(SHOW_CHECK_BOX)) {
                    confirmDeleteBinding.designCheckbox.visibility = View.VISIBLE
                    confirmDeleteBinding.designCheckbox.setText(arguments!!.getString(SHOW_CHECK_BOX_MSG))
                }
            }
        }
    }
}
