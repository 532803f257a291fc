/*
 * Bottom sheet dialog with one text field, whose input passes a validator picked from DialogType
 * before it reaches onContentCallback. newInstance packs title, initial content and type into the
 * fragment arguments. onViewCreated unpacks them into the views and into dialogType, so the
 * arguments override a dialogType set on the instance. Done either shows a toast and stays open,
 * or calls the callback and dismisses.
 */
package com.allero.timenote.business.common.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.allero.timenote.R
import com.allero.timenote.business.common.dialog.common_validator.IValidator
import com.allero.timenote.business.common.dialog.common_validator.LinkValidator
import com.allero.timenote.business.common.dialog.common_validator.TextValidator
import com.allero.timenote.databinding.FragmentCommonEditBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment

class CommonEditDialog : BaseBottomSheetDialogFragment() {

    /**
     * 输入完成回调
     */
    var onContentCallback: ((String) -> Unit)? = null

    var dialogType: DialogType = DialogType.TEXT

    /**
     * Builds a new validator on every call; the when has one branch per DialogType value.
     */
    private fun getValidator(): IValidator {
        return when (dialogType) {
            DialogType.TEXT -> {
                TextValidator()
            }
            DialogType.LINK -> {
                LinkValidator()
            }
        }
    }

    companion object {
        private const val TITLE_KEY = "title_key"
        private const val CONTENT_KEY = "content_key"
        private const val DIALOG_KEY = "dialog_key"
        fun newInstance(
            title: String = "",
            content: String = "",
            dialogType: DialogType = DialogType.TEXT
        ): CommonEditDialog {
            val dialog = CommonEditDialog()
            val args = Bundle()
            // An empty title or content is left out of the bundle, so onViewCreated leaves that
            // view as the layout defines it.
            if (!TextUtils.isEmpty(title)) {
                args.putString(TITLE_KEY, title)
            }
            if (!TextUtils.isEmpty(content)) {
                args.putString(CONTENT_KEY, content)
            }
            // Stores the enum name as a string; DialogType.valueOf turns it back in onViewCreated.
            args.putString(DIALOG_KEY, dialogType.toString())
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentCommonEditBinding

    lateinit var contentEt: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommonEditBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentEt = binding.root.findViewById(R.id.content_et)
        //初始化参数
        val b = arguments
        b?.apply {
            val titleStr = b.getString(TITLE_KEY)
            if (!TextUtils.isEmpty(titleStr)) {
                binding.titleTv.text = titleStr
            }

            val contentStr = b.getString(CONTENT_KEY)
            if (!TextUtils.isEmpty(contentStr)) {
                contentEt.setText(contentStr)
            }

            // Needs DIALOG_KEY in the arguments, which newInstance always writes; without it the
            // !! throws.
            dialogType = DialogType.valueOf(b.getString(DIALOG_KEY)!!)
        }
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.doneIv.setOnClickListener {

            // The validator is picked at tap time, so it follows dialogType as restored from the
            // arguments.
            val validator = getValidator()

            // On failure, the toast joins the validator's name string with the invalid string, and
            // the return keeps the dialog open for correction.
            if (!validator.isValid(contentEt.text.toString())) {
                Toast.makeText(
                    requireActivity(),
                    getString(validator.validatorName()) + getString(R.string.invalid),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // With no callback set, valid input is dropped when the dialog dismisses.
            onContentCallback?.invoke(contentEt.text.toString())
            dismiss()
        }

    }
}
