/*
 * Builds a row with an icon and a label, filling both from the functionText and functionIcon XML
 * attributes while the view is constructed.
 */
package com.allero.timenote.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutTimelineFunctionViewBinding

class TimelineFunctionView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    lateinit var binding: LayoutTimelineFunctionViewBinding

    init {
        binding = LayoutTimelineFunctionViewBinding.inflate(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            this,
            true
        )

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimelineFunctionView)

        // A missing functionText gives null, which leaves the label empty.
        binding.textTv.text = typedArray.getString(R.styleable.TimelineFunctionView_functionText)

        // -1 marks a missing functionIcon, and in that case the layout's default image stays.
        // recycle comes after both reads because the TypedArray must not be used once it is
        // recycled.
        val resId = typedArray.getResourceId(R.styleable.TimelineFunctionView_functionIcon, -1)
        typedArray.recycle()
        if (resId != -1) {
            binding.iconIv.setImageResource(resId)
        }


    }

}
