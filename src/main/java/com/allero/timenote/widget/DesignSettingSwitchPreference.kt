/*
 * Builds a settings row with a switch, reading the same PreferenceStyleable attributes as
 * DesignSettingPreference for title, subtitle, icon, icon size and icon visibility, but not the
 * icon tint. The switch state is exposed only through isChecked, which reads and writes the bound
 * switch view and keeps no copy here.
 */
package com.allero.timenote.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutDesignSettingSwitchPreferenceBinding

class DesignSettingSwitchPreference(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    companion object {
        const val TAG = "DesignSettingPreference"
        const val MIN_MODE = 0
        const val MAX_MODE = 4
    }

    var binding: LayoutDesignSettingSwitchPreferenceBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        binding = LayoutDesignSettingSwitchPreferenceBinding.inflate(inflater, this, true)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PreferenceStyleable)
        binding.titleTv.text = typedArray.getString(R.styleable.PreferenceStyleable_pTitle)

        // An empty or missing subtitle attribute leaves the subtitle view untouched.
        typedArray.getString(R.styleable.PreferenceStyleable_pSubTitle)?.let {
            if (it.isNotEmpty()) {
                binding.subtitleTv.visibility = View.VISIBLE
                binding.subtitleTv.text = it
            }
        }

        typedArray.getDrawable(R.styleable.PreferenceStyleable_pIcon)?.let {
            binding.iconIv.setImageDrawable(it)
        }

        val mode = typedArray.getInt(R.styleable.PreferenceStyleable_rightIconWH, 0)
        Log.d(TAG, "mode = " + mode)
        // Mode 4 (MAX_MODE) makes the icon a dp43_6 square; any other value, including the default
        // 0, keeps the layout size.
        if (MAX_MODE == mode) {
            val result = resources.getDimensionPixelSize(R.dimen.dp43_6)
            binding.iconIv.layoutParams.height = result
            binding.iconIv.layoutParams.width = result
        }
        // The default 0 is View.VISIBLE, so the icon shows unless the attribute says otherwise.
        binding.iconIv.visibility =
            typedArray.getInt(R.styleable.PreferenceStyleable_rigthIconShow, 0)
        typedArray.recycle()
    }

    fun setSubtitle(text: String) {
        binding.subtitleTv.text = text
    }

    fun setSubtitleVisibility(visibility: Int) {
        binding.subtitleTv.visibility = visibility
    }

    /**
     * Writes go through the switch itself, so a checked-change listener on it runs for changes
     * made from code too, but only when the value actually differs.
     */
    var isChecked: Boolean
        get() {
            return binding.switchSw.isChecked
        }
        set(value) {
            binding.switchSw.isChecked = value
        }

}
