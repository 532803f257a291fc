/*
 * Preference row with a title and a switch, inflated into itself and set up from the pTitle and
 * pChecked attributes. The checked state lives only in the switch: isChecked reads it back and
 * setCheckListener forwards changes to a caller's listener. Because this layout intercepts every
 * touch, the switch is not toggled by touching it; its state is set through setChecked.
 */
package com.allero.timenote.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.CompoundButton
import android.widget.LinearLayout

import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutCommonSwitchPreferenceBinding

class CardSwitchPreference(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val switchPreferenceBinding: LayoutCommonSwitchPreferenceBinding

    init {
        val inflater = this.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        switchPreferenceBinding =
            LayoutCommonSwitchPreferenceBinding.inflate(inflater, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PreferenceStyleable)


        val title = typedArray.getString(R.styleable.PreferenceStyleable_pTitle)
        // pChecked defaults to false, and setChecked runs either way, so the switch always starts
        // from the attribute's value.
        val idSwitchChecked =
            typedArray.getBoolean(R.styleable.PreferenceStyleable_pChecked, false)


        if (!TextUtils.isEmpty(title)) {
            setTitle(title!!)
        }

        // No listener can have been set yet during init, so this initial state reaches no
        // listener.
        setChecked(idSwitchChecked)

        typedArray.recycle()
    }


    /**
     * Once a listener is set, a change of state made here reaches it, as with any CompoundButton.
     */
    fun setChecked(checked: Boolean) {
        switchPreferenceBinding.idSwitch.isChecked = checked
    }


    fun setTitle(title: String) {
        switchPreferenceBinding.titleTv.text = title
    }

    fun isChecked(): Boolean {
        return switchPreferenceBinding.idSwitch.isChecked
    }


    fun setCheckListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
        switchPreferenceBinding.idSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    // Children never receive touches; the whole preference handles them
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

}
