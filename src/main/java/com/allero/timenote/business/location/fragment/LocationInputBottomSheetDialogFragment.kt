/*
 * Bottom sheet for typing one location and marking it as the default. newInstance packs the title,
 * hint, text and default flag into the arguments bundle, and onViewCreated reads them back into
 * the EditText, the Switch and the sheet title. The fragment therefore has to be built through
 * newInstance before it is shown.
 */
package com.allero.timenote.business.location.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.core.os.bundleOf
import com.allero.timenote.R
import com.allero.timenote.dialog.base.BaseCloseAndDoneBottomSheetDialogFragment

class LocationInputBottomSheetDialogFragment constructor() :
    BaseCloseAndDoneBottomSheetDialogFragment() {

    /**
     * Both views are assigned in onViewCreated, and reading either one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editText:EditText;
    lateinit var switchWidget :Switch;

    override fun onCreateContentView(): View {
        return View.inflate(context, R.layout.fragment_location_input, null);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editText = view.findViewById(R.id.edit);
        editText.setText(arguments!!.getString(TEXT))
        editText.hint = arguments!!.getString(HINT)
        switchWidget = view.findViewById(R.id.location_switch);
        // getBoolean returns false when the key is absent, so the switch starts unchecked unless
        // true was passed in.
        switchWidget.isChecked = arguments!!.getBoolean(IS_DEFAULT)

        setTitle(arguments!!.getString(TITLE).toString())
    }


    companion object {

        const val TITLE = "title"
        const val HINT = "hint"
        const val TEXT = "text"
        const val IS_DEFAULT = "is_default"
        /**
         * With the default arguments, the field opens empty and the switch starts off.
         */
        fun newInstance(
            title: String, hint: String,
            text: String = "", isDefault: Boolean = false
        ): LocationInputBottomSheetDialogFragment {
            val locationInputBottomSheetDialogFragment = LocationInputBottomSheetDialogFragment()
            val bundle = bundleOf();
            bundle.putString(TITLE, title);
            bundle.putString(HINT, hint);
            bundle.putString(TEXT, text);
            bundle.putString(TEXT, text);
            bundle.putBoolean(IS_DEFAULT, isDefault);
            locationInputBottomSheetDialogFragment.arguments = bundle
            return locationInputBottomSheetDialogFragment;
        }
    }
}
