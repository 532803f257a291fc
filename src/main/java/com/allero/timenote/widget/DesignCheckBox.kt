/*
 * Draws a check icon with an optional label and keeps the checked state as the icon's selected
 * flag. The init block reads android:checked and android:text once and sets the icon and the
 * label. It also puts a click handler on the whole layout that flips the flag and reports the new
 * value to onCheckChangeListener. setChecked and isChecked write and read that same flag.
 */
package com.allero.timenote.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.allero.timenote.databinding.LayoutCheckedBinding

class DesignCheckBox(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    lateinit var checkBinding: LayoutCheckedBinding
    private var checked: Boolean = false
    companion object {
        const val TAG = "DesignCheckBox"
    }

    var androidAttr = intArrayOf(android.R.attr.checked, android.R.attr.text)

    init {
        // Inflating with attachToRoot true makes the inflated layout a child of this LinearLayout.
        checkBinding = LayoutCheckedBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
        val array = context.obtainStyledAttributes(attributeSet, androidAttr)
        // indexOf finds each attribute's position in androidAttr, so these lookups follow the
        // array's order.
        // Without android:checked the box starts checked, as the layouts that use it expect.
        val isChecked = array.getBoolean(androidAttr.indexOf(android.R.attr.checked), true)
        val text = array.getText(androidAttr.indexOf(android.R.attr.text))
        Log.d(TAG, "isChecked = " + isChecked + "  text = " + text)
        checkBinding.checkIv.setSelected(isChecked)
        // Null or empty text hides the label, so no blank space is left.
        checkBinding.contentTv.visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
        checkBinding.contentTv.text = text
        array.recycle()
        // A click anywhere on the row toggles the box. The listener gets null as its button
        // because no CompoundButton exists here, so it must use only the boolean.
        setOnClickListener {
            checkBinding.checkIv.isSelected = !checkBinding.checkIv.isSelected
            onCheckChangeListener?.onCheckedChanged(null, checkBinding.checkIv.isSelected)
        }
    }


    fun setOnCheckedChange(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
        onCheckChangeListener = onCheckedChangeListener
    }

    /**
     * Changes only the icon; unlike a click, it does not call onCheckChangeListener.
     */
    fun setChecked(isChecked: Boolean) {
        checkBinding.checkIv.isSelected = isChecked
    }

    fun isChecked(): Boolean {
        return checkBinding.checkIv.isSelected
    }

    var onCheckChangeListener: CompoundButton.OnCheckedChangeListener? = null

    fun setText(text: String) {
        checkBinding.contentTv.text = text
    }
}
