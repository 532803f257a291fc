/*
 * Builds a sheet with only a close icon: the subclass content is appended to the inflated layout,
 * and onViewCreated reads the title once from getTitle after the base setup.
 */
package com.allero.timenote.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.allero.timenote.R

abstract class BaseCloseBottomSheetDialogFragment: BaseBottomSheetDialogFragment(){

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = layoutInflater.inflate(R.layout.layout_close_bottom_sheet_dialog_fragment, null) as LinearLayout
        layout.addView(onCreateContentView())
        return layout;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.close_iv).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.title_tv).text = getTitle()
    }

    /**
     * Called from onCreateView, before onViewCreated sets the title.
     */
    abstract fun onCreateContentView() : View?

    abstract fun getTitle():String
}
