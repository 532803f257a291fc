/*
 * Makes an image view square: when exactly one side has a fixed size, that size is used for both
 * sides. When both sides or neither side is fixed, measuring falls back to the normal image view.
 */
package com.allero.timenote.business.cloud.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 描述：正方形图片
 */
class SquareImageView : AppCompatImageView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Only EXACTLY counts as a fixed side. For example, width EXACTLY 300 with height AT_MOST 1000
     * measures 300 by 300. AT_MOST or UNSPECIFIED on both sides goes to super.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val hMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val wSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val hSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        //根据宽度设置高度
        if (wMode == MeasureSpec.EXACTLY && hMode != MeasureSpec.EXACTLY) {
            setMeasuredDimension(wSize, wSize)
        } else if (hMode == MeasureSpec.EXACTLY && wMode != MeasureSpec.EXACTLY) {
            //根据高度设置宽度
            setMeasuredDimension(hSize, hSize)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
