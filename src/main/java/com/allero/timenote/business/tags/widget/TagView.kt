/*
 * Wraps an inflated tag layout in a FrameLayout so callers set and read the tag's label as a plain
 * string through its text view.
 */
package com.allero.timenote.business.tags.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.allero.timenote.databinding.TagViewBinding

class TagView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    /**
     * Passing this with attachToParent true adds the inflated views as children at construction.
     */
    var binding: TagViewBinding = TagViewBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
    );

    fun setText(text: String) {
        binding.textTv.text = text

    }

    fun getText(): String {
        return binding.textTv.text.toString()
    }
}
