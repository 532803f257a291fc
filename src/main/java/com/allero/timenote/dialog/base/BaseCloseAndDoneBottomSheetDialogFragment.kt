/*
 * Wraps a subclass's content view in a sheet layout with close and done icons and a title view.
 * onCreateView appends the content to the inflated LinearLayout. onViewCreated then makes close
 * dismiss the sheet and makes done call confirmCallback with the fragment itself, so closing after
 * done is left to the callback.
 */
package com.allero.timenote.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.allero.timenote.R

abstract class BaseCloseAndDoneBottomSheetDialogFragment: BaseBottomSheetDialogFragment(){

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the content view is added as the last child after the
        // header.
        val layout = layoutInflater.inflate(R.layout.layout_close_and_done_bottom_sheet_dialog, null) as LinearLayout
        layout.addView(onCreateContentView())
        return layout;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.close_iv).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.done_iv).setOnClickListener {
            // When no callback is set, tapping done does nothing.
            confirmCallback?.invoke(this)
        }
    }

    abstract fun onCreateContentView() : View?

    fun setTitle(title: String) {
        // Throws if called before the view is created or after it is destroyed.
        view!!.findViewById<TextView>(R.id.title_tv).text = title
    }

    public var confirmCallback : (( BaseCloseAndDoneBottomSheetDialogFragment) -> Unit)?=null
}
