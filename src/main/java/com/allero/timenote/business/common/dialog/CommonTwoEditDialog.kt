/*
 * Bottom sheet dialog with a content field and a title field. Only the content passes through the
 * validator that DialogType selects, and both texts then go to onContentCallback. When the view is
 * created, arguments from newInstance set the header text, the initial content and the type,
 * overriding any dialogType assigned directly. The title argument fills titleTv, not titleEt, so
 * the title field starts as the layout defines it.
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
import com.allero.timenote.databinding.FragmentCommonTwoEditBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment

class CommonTwoEditDialog : BaseBottomSheetDialogFragment() {

    /**
     * 输入完成回调
     */
    var onContentCallback: ((content: String, title: String) -> Unit)? = null

    var dialogType: DialogType = DialogType.TEXT

    /**
     * Builds a fresh validator per call, with one branch per DialogType value.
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
        ): CommonTwoEditDialog {
            val dialog = CommonTwoEditDialog()
            val args = Bundle()
            // Empty values are skipped, so the matching view keeps its layout state.
            if (!TextUtils.isEmpty(title)) {
                args.putString(TITLE_KEY, title)
            }
            if (!TextUtils.isEmpty(content)) {
                args.putString(CONTENT_KEY, content)
            }
            // Stored as the enum name so valueOf can restore it in onViewCreated.
            args.putString(DIALOG_KEY, dialogType.toString())
            dialog.arguments = args
            return dialog
        }
    }

    lateinit var binding: FragmentCommonTwoEditBinding

    lateinit var contentEt: EditText


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommonTwoEditBinding.inflate(inflater)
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

            // DIALOG_KEY must be present, as newInstance ensures; otherwise the !! throws.
            dialogType = DialogType.valueOf(b.getString(DIALOG_KEY)!!)
        }
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.doneIv.setOnClickListener {

            val validator = getValidator()

            // Only contentEt is validated; titleEt text passes unchecked, even when empty.
            if (!validator.isValid(contentEt.text.toString())) {
                Toast.makeText(
                    requireActivity(),
                    getString(validator.validatorName()) + getString(R.string.invalid),
                    Toast.LENGTH_SHORT
                ).show()
                // Keeps the dialog open after the toast so the content can be corrected.
                return@setOnClickListener
            }
            // The callback receives the content first, then the text of the title field.
            onContentCallback?.invoke(
                contentEt.text.toString(),
                binding.titleEt.text.toString()
            )
            dismiss()
        }

    }


}
