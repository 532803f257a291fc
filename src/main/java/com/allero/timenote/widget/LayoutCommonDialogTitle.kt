/*
 * Dialog header that inflates a title text and a close icon. The title is read once at
 * construction from the standard android:text XML attribute. The close action is supplied later by
 * the caller.
 */
package com.allero.timenote.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.allero.timenote.databinding.LayoutCommonDialogTitleBinding

class LayoutCommonDialogTitle(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private lateinit var binding: LayoutCommonDialogTitleBinding
    var  androidAttr:IntArray = intArrayOf(android.R.attr.text)
    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutCommonDialogTitleBinding.inflate(layoutInflater, this, true)

        // obtainStyledAttributes returns values in the order of the requested array, so indexOf
        // gives 0 here. A missing attribute yields null and leaves the title empty.
        val ta = context.obtainStyledAttributes(attrs, androidAttr)
        val titleStr = ta.getString(androidAttr.indexOf(android.R.attr.text))
        ta.recycle()
        binding.titleTv.text = titleStr

    }

    fun setOnCloseClickListener(onClickListener: View.OnClickListener) {
        binding.closeIv.setOnClickListener(onClickListener)
    }
}
