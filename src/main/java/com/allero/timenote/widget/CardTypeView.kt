/*
 * Selectable card showing a type name and an optional icon, both set from CardTypeViewStyleable
 * attributes when inflated. Selecting or deselecting it switches the name's text color between two
 * colors resolved from the hosting Activity's theme attributes.
 */
package com.allero.timenote.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.allero.basework.util.AttrUtil
import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutCardTypeViewBinding

class CardTypeView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {


    /**
     * Public so callers can reach the inflated views directly.
     */
    var binding: LayoutCardTypeViewBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutCardTypeViewBinding.inflate(inflater, this, true)

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CardTypeViewStyleable)
        val name = typedArray.getString(R.styleable.CardTypeViewStyleable_typeName)
        binding.nameTv.text = name

        // The icon stays hidden unless the attribute says otherwise; its value is applied directly
        // as a View visibility.
        val icon_visibility = typedArray.getInt(R.styleable.CardTypeViewStyleable_iconVisibility, GONE)
        typedArray.recycle()
        binding.iconIv.visibility = icon_visibility

    }


    override fun isSelected(): Boolean {
        return super.isSelected()
    }

    fun setVisibility(viewId: Int, visibility: Int) {
        // Looks up any view inside the inflated layout by id, so callers can show or hide parts of
        // the card by id.
        binding.root.findViewById<View>(viewId).visibility = visibility
    }


    /**
     * The context is cast to Activity for AttrUtil, so this view must be created with an Activity
     * context; selected uses card_text_color and unselected uses text_high.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // 选中颜色

        if (selected) {
            binding.nameTv.setTextColor(
                AttrUtil.getColor(context as Activity, com.allero.theme.R.attr.card_text_color)
            )
        } else {
            binding.nameTv.setTextColor(
                AttrUtil.getColor(
                    context as Activity,
                    com.allero.theme.R.attr.text_high
                )
            )
        }
    }
}
