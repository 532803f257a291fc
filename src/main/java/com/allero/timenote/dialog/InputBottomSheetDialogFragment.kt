/*
 * Shows a bottom sheet with a title and a single text field. newInstance stores the title, the
 * hint and an optional starting text in the arguments, and onCreateContentView inflates the shared
 * input layout. onViewCreated then copies the arguments into the views. Callers read what was
 * typed through editText.
 */
package com.allero.timenote.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.os.bundleOf

import com.allero.timenote.R
import com.allero.timenote.dialog.base.BaseCloseAndDoneBottomSheetDialogFragment

/**
 * Build this through newInstance so the arguments read with !! are present; the public no-argument
 * constructor is there for the fragment system to recreate it.
 */
class InputBottomSheetDialogFragment constructor() :
    BaseCloseAndDoneBottomSheetDialogFragment() {

    override fun onCreateContentView(): View {
        return View.inflate(requireContext(), R.layout.layout_common_input, null)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val titleTv = view.findViewById<TextView>(R.id.title_tv)
        titleTv.text = arguments!!.getString(TITLE)
        editText = view.findViewById(R.id.edit)
        editText.hint = arguments!!.getString(HINT)
        // With the default "" the field stays empty, so the hint stays visible.
        if (!TextUtils.isEmpty(arguments!!.getString(TEXT))) {
            editText.setText(arguments!!.getString(TEXT))
        }

    }

    /**
     * Assigned only in onViewCreated; reading it before the view exists throws.
     */
    lateinit var editText: EditText
        private set

    companion object {
        const val TITLE = "title"
        const val HINT = "hint"
        const val TEXT = "text"

        fun newInstance(
            title: String, hint: String, text: String = ""
        ): InputBottomSheetDialogFragment {
            val fragment = InputBottomSheetDialogFragment()
            val args = bundleOf()
            args.putString(TITLE, title)
            args.putString(HINT, hint)
            args.putString(TEXT, text)
            fragment.arguments = args
            return fragment
        }
    }
}
