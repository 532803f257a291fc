/*
 * Icon-and-label item view whose icon, icon tint, label and label color come from EditFunctionView
 * XML attributes, read once at construction and applied to the inflated layout.
 */
package com.allero.timenote.business.editor.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutEditFunctionBinding

class EditFunctionView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    lateinit var binding: LayoutEditFunctionBinding

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutEditFunctionBinding.inflate(inflater, this, true)

        val typeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.EditFunctionView)
        // Without efv_icon the template drawable is shown.
        val icon = typeArray.getResourceId(R.styleable.EditFunctionView_efv_icon, R.drawable.ic_edit_function_template)
        val name = typeArray.getText(R.styleable.EditFunctionView_efv_name)

        binding.iconIv.setImageResource(icon)

        // -1 is the default returned for a missing color, so the tint and text color are applied
        // only when the read value differs from it; otherwise the layout's own colors stay.
        val iconColorValue = typeArray.getColor(R.styleable.EditFunctionView_efv_icon_color, -1)
        if(iconColorValue != -1){
            binding.iconIv.setColorFilter(iconColorValue)
        }

        val nameColorValue = typeArray.getColor(R.styleable.EditFunctionView_efv_color, -1)
        // All attribute values are already read into locals, so recycling here, which returns the
        // TypedArray for reuse, does not affect the lines below.
        typeArray.recycle()
        if(nameColorValue != -1){
            binding.nameTv.setTextColor(nameColorValue)
        }
        binding.nameTv.text = name
    }

}
