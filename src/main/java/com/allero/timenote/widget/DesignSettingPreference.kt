/*
 * Builds a settings row from a layout binding inflated into this frame, and fills its title,
 * subtitle, icon, icon tint, icon size and icon visibility from PreferenceStyleable attributes
 * once, in the constructor. After construction the setters below change the bound views directly
 * and never re-read attributes. The binding has to be inflated before the attributes are read,
 * because each attribute is applied to a view held by the binding.
 */
package com.allero.timenote.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutDesignSettingPreferenceBinding

class DesignSettingPreference(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    companion object {
        const val TAG = "DesignSettingPreference"
        const val MIN_MODE = 0
        const val MAX_MODE = 4
    }

    var binding: LayoutDesignSettingPreferenceBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        binding = LayoutDesignSettingPreferenceBinding.inflate(inflater, this, true)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PreferenceStyleable)
        binding.titleTv.text = typedArray.getString(R.styleable.PreferenceStyleable_pTitle)

        // The subtitle is shown only when the attribute is non-empty; a missing or empty attribute
        // leaves the subtitle view as the layout declares it.
        typedArray.getString(R.styleable.PreferenceStyleable_pSubTitle)?.let {
            if (it.isNotEmpty()) {
                binding.subtitleTv.visibility = View.VISIBLE
                binding.subtitleTv.text = it
            }
        }

        val drawable = typedArray.getDrawable(R.styleable.PreferenceStyleable_pIcon)
        drawable?.let {
            binding.iconIv.setImageDrawable(it)
        }
        // -1 means no tint was given; tint only applies when an icon is set
        var tintColor =
            typedArray.getColor(R.styleable.PreferenceStyleable_pIconTint, -1);
        if (tintColor != -1 && drawable != null){
            val colorStateList = ColorStateList.valueOf(tintColor)
            binding.iconIv.imageTintList = colorStateList;

        }


        // Only a mode of exactly MAX_MODE (4) resizes the icon, making it a square of dp43_6
        // pixels on both sides; the default 0 and any other value keep the layout's size.
        val mode = typedArray.getInt(R.styleable.PreferenceStyleable_rightIconWH, 0)
        Log.d(TAG, "mode = " + mode)
        if (MAX_MODE == mode) {
            val result = resources.getDimensionPixelSize(R.dimen.dp43_6)
            binding.iconIv.layoutParams.height = result
            binding.iconIv.layoutParams.width = result
        }
        // The attribute value is used directly as a View visibility constant, so the default 0
        // equals View.VISIBLE.
        binding.iconIv.visibility =
            typedArray.getInt(R.styleable.PreferenceStyleable_rigthIconShow, 0)
        typedArray.recycle()
    }

    /**
     * Changes only the text; a subtitle hidden by the layout stays hidden until
     * setSubtitleVisibility is called.
     */
    fun setSubtitle(text: String) {
        binding.subtitleTv.text = text
    }

    fun setSubtitleVisibility(visibility: Int) {
        binding.subtitleTv.visibility = visibility
    }

    public fun getView(viewId: Int): View {
        return binding.root.findViewById<View>(viewId)
    }

    fun setTitle(text: String?) {
        binding.titleTv.text = text
    }

    fun setTint(colorStateList: ColorStateList?) {
        binding.iconIv.imageTintList = colorStateList
    }

    fun setImageResource(unsignIcon: Int) {

        binding.iconIv.setImageResource(unsignIcon)
    }
}
