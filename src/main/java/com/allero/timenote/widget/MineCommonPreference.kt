/*
 * Settings-style row with a title, an optional right-side text and a right icon, configured from
 * PreferenceStyleable XML attributes when inflated. The title is always bold. Its size comes from
 * android:textSize, falling back to the sp16 dimension. Attributes that are absent leave the
 * inflated layout's defaults in place. The public setters change the title, icon and icon
 * visibility afterwards.
 */
package com.allero.timenote.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutMinePreferenceBinding

class MineCommonPreference(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private lateinit var commonPreferenceBinding: LayoutMinePreferenceBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        commonPreferenceBinding = LayoutMinePreferenceBinding.inflate(layoutInflater, this, true)

        // Indices into R.styleable.PreferenceStyleable
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PreferenceStyleable)
        val title = ta.getString(R.styleable.PreferenceStyleable_pTitle)
        val rightArrow = ta.getDrawable(R.styleable.PreferenceStyleable_pIcon)
        // -1 marks the attribute as unset. Any other value is passed straight to setVisibility, so
        // it must be one of View.VISIBLE, INVISIBLE or GONE.
        val arrowVisibility = ta.getInt(R.styleable.PreferenceStyleable_rigthIconShow, -1)
        if (!TextUtils.isEmpty(title)) {
            // TextUtils.isEmpty is true for null, so the !! is only reached with a non-null title.
            setTitle(title!!)
        }

        // getDimension returns pixels, and the fallback is converted to pixels too. That is why
        // setTextSize uses COMPLEX_UNIT_PX: the sp scaling is not applied a second time.
        var fontDimension = ta.getDimension(R.styleable.PreferenceStyleable_android_textSize, resources.getDimensionPixelSize(R.dimen.sp16).toFloat())

        commonPreferenceBinding.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontDimension)
        commonPreferenceBinding.titleTv.paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        if (rightArrow != null) {
            commonPreferenceBinding.arrowIv.setImageDrawable(rightArrow)
        }

        if (arrowVisibility != -1) {
            commonPreferenceBinding.arrowIv.visibility = arrowVisibility
        }

        val rightText = ta.getString(R.styleable.PreferenceStyleable_pRightText)
        if (!TextUtils.isEmpty(rightText)) {
            commonPreferenceBinding.rightTv.text = rightText
        }

        // Recycled only after the last attribute read; the TypedArray must not be read after this.
        ta.recycle()
    }

    fun setTitle(title: String) {
        commonPreferenceBinding.titleTv.text = title
    }

    fun setArrowVisibility(visibility: Int) {
        commonPreferenceBinding.arrowIv.visibility = visibility
    }

    fun setRightDrawable(drawable: Drawable) {
        commonPreferenceBinding.arrowIv.setImageDrawable(drawable)
    }
}
