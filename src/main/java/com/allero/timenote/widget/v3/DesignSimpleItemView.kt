/*
 * A row view of one icon and one label, inflated from its binding layout and filled from XML
 * attributes when it is built; the setters can later overwrite either part.
 */
package com.allero.timenote.widget.v3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.allero.timenote.R
import com.allero.timenote.databinding.DesignSimpleItemBinding

class DesignSimpleItemView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    lateinit var binding: DesignSimpleItemBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DesignSimpleItemBinding.inflate(inflater, this, true)
        // When itemIcon is unset, the icon falls back to ic_edit_function_template. itemText has
        // no default, so an unset attribute leaves the label empty.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DesignSimpleItemView)
        var icon =
            typedArray.getResourceId(
                R.styleable.DesignSimpleItemView_itemIcon,
                R.drawable.ic_edit_function_template
            )
        var text = typedArray.getText(R.styleable.DesignSimpleItemView_itemText)
        // Both values are copied out before the typed array is recycled, so they can still be used
        // after this line.
        typedArray.recycle()
        binding.iconIv.setImageResource(icon)
        binding.nameTv.text = text
    }

    fun setText(name: String){
        binding.nameTv.text = name
    }

    fun setIcon(icon: Int){
        binding.iconIv.setImageResource(icon)
    }

    fun setTextColor(color: Int){
        binding.nameTv.setTextColor(color)
    }

}
