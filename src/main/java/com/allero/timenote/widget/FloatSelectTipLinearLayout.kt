/*
 * Inflates a floating tip and keeps a running count of selected items. It re-renders the count
 * text after each increase, decrease or reset. The count has no bounds, so decrease at zero makes
 * it negative.
 */
package com.allero.timenote.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutFloatSelectTipBinding

/**
 * 用于提示多选
 */
class FloatSelectTipLinearLayout(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    lateinit var binding: LayoutFloatSelectTipBinding
    var selectCount = 0

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutFloatSelectTipBinding.inflate(layoutInflater, this, true)
    }


    fun increase() {
        selectCount++
        setText()
    }

    fun reset(){
        selectCount = 0
        setText()
    }

    fun decrease() {
        selectCount--
        setText()
    }

    /**
     * select_count_wrap is used as a format string with selectCount as its only argument. A count
     * of 3 fills its placeholder with 3.
     */
    private fun setText() {
        val text = resources.getString(R.string.select_count_wrap)
        binding.selectCountTv.text = String.format(text, selectCount)

    }




}
