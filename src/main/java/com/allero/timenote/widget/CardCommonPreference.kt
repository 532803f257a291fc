/*
 * Preference row that inflates its own layout into itself and fills the title, right-hand text and
 * right-hand icon from PreferenceStyleable XML attributes. Each attribute is applied only when
 * present, so the layout's defaults stay otherwise, and the public setters let code change the
 * same views later.
 */
package com.allero.timenote.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutCommonPreferenceBinding

class CardCommonPreference(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val commonPreferenceBinding: LayoutCommonPreferenceBinding

    init {
        val inflater = this.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        commonPreferenceBinding = LayoutCommonPreferenceBinding.inflate(inflater, this, true)


        // The typed array must be recycled after reading, which is done at the end of init.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PreferenceStyleable)


        val title = typedArray.getString(R.styleable.PreferenceStyleable_pTitle)
        val rightText = typedArray.getString(R.styleable.PreferenceStyleable_pRightText)
        val rightDrawable: Drawable? =
            typedArray.getDrawable(R.styleable.PreferenceStyleable_pIcon)
        // -1 marks the attribute as absent; any other value is used directly as a View visibility,
        // so it should be VISIBLE, INVISIBLE or GONE.
        val arrowVisibility: Int =
            typedArray.getInt(R.styleable.PreferenceStyleable_rigthIconShow, -1)

        if (!TextUtils.isEmpty(title)) {
            setTitle(title!!)
        }
        if (!TextUtils.isEmpty(rightText)) {
            setRightText(rightText!!)
        }
        if (rightDrawable != null) {
            // pIcon replaces the image of the same arrow view whose visibility rigthIconShow
            // controls.
            commonPreferenceBinding.arrowIv.setImageDrawable(rightDrawable)
        }
        if (arrowVisibility != -1) {
            commonPreferenceBinding.arrowIv.visibility = arrowVisibility
        }

        typedArray.recycle()
    }


    fun setTitle(title: String) {
        commonPreferenceBinding.titleTv.text = title
    }

    fun setRightText(rightText: String) {
        commonPreferenceBinding.rightTv.text = rightText
    }

    fun setArrowVisibility(
        visibility: Int
    ) {
        commonPreferenceBinding.arrowIv.visibility = visibility
    }

    fun setRightDrawable(
        drawable: Drawable
    ) {
        commonPreferenceBinding.arrowIv.setImageDrawable(drawable)
    }


}
