/*
 * Settings row with a bold title, an optional subtitle and a switch. It is configured from
 * PreferenceStyleable attributes at inflation, with the title size from android:textSize or the
 * sp16 dimension. The subtitle is made visible only when its attribute is non-empty. Callers drive
 * the switch with setChecked and observe it with setSwitchListener.
 */
package com.allero.timenote.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutMineSwitchPreferenceBinding

class MineSwitchPreference(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private lateinit var commonPreferenceBinding: LayoutMineSwitchPreferenceBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        commonPreferenceBinding = LayoutMineSwitchPreferenceBinding.inflate(layoutInflater, this, true)

        // Indices into R.styleable.PreferenceStyleable
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PreferenceStyleable)
        val title = ta.getString(R.styleable.PreferenceStyleable_pTitle)
        if (!TextUtils.isEmpty(title)) {
            setTitle(title!!)
        }
        // Only an empty or missing subtitle skips this branch, leaving the visibility set by the
        // layout.
        val subTitle = ta.getString(R.styleable.PreferenceStyleable_pSubTitle)
        if (!TextUtils.isEmpty(subTitle)) {
            commonPreferenceBinding.subtitleTv.visibility=View.VISIBLE
            commonPreferenceBinding.subtitleTv.text = subTitle
        }
        // Read in pixels and applied with COMPLEX_UNIT_PX, so the sp value is scaled once.
        var fontDimension = ta.getDimension(R.styleable.PreferenceStyleable_android_textSize, resources.getDimensionPixelSize(R.dimen.sp16).toFloat())

        commonPreferenceBinding.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontDimension)

        commonPreferenceBinding.titleTv.paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        ta.recycle()
    }

    fun setTitle(title: String) {
        commonPreferenceBinding.titleTv.text = title
    }

    /**
     * Replaces any earlier listener; only one is held by the switch.
     */
    fun setSwitchListener(checkedChangeListener: CompoundButton.OnCheckedChangeListener) {
        commonPreferenceBinding.switchSw.setOnCheckedChangeListener(checkedChangeListener)
    }


    /**
     * CompoundButton notifies its listener when the checked state actually changes. Calling this
     * after setSwitchListener with a new value fires the listener, so set the initial state first
     * if that callback is unwanted.
     */
    fun setChecked(isChecked: Boolean) {
        commonPreferenceBinding.switchSw.isChecked = isChecked
    }

}
