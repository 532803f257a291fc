/*
 * Horizontal row of tag views that adds tags only while the next one fits in its measured width,
 * and after that shows one counter tag reading N+. addView checks the fit with getChildWidth,
 * which sums the current children's widths and right margins. After the first overflow, every
 * later tag only raises the counter. clearView empties the row so it can be filled again.
 */
package com.allero.timenote.business.main.timeline.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.view.children
import com.allero.timenote.R
import com.allero.timenote.business.tags.widget.TagView
import com.allero.timenote.utils.ScreenShotUtil

/**
 * 时间线单笔记标签显示类
 * 侧重于实现往里面添加标签时候，达到如果一行的空间不够的时候，后面的标签显示为X+ 形式
 */
class TimelineTagLayout : LinearLayout {
    companion object {
        const val TAG = "TimelineTagLayout"
    }

    /**
     * Counter tag. Once it is set, every later addView skips the width check and only bumps the
     * count.
     */
    private var extView: TagView? = null

    private var extNum = 0;


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun addView(child: View?) {
        child!!.measure(
            ScreenShotUtil.width,
            ScreenShotUtil.height
        )
        Log.d(TAG, "childWidth = ${getChildWidth() + child.measuredWidth}  measuredWidth = $measuredWidth")
        // The extra px30 covers the new child's own right margin. Example with px30 as 30: width
        // 600, children taking 400, new tag 150 gives 400+150+30=580, which fits. A next tag of
        // 100 gives 580+100+30=710, which overflows, so the counter appears as 1+.
        if (extView != null || getChildWidth() + child.measuredWidth + resources.getDimensionPixelOffset(R.dimen.px30) > measuredWidth) {
            if (extView != null) {
                increaseNum();
            } else {
                addExtView()
            }
        } else {
            super.addView(child, getMarginLayoutParams())
        }
    }

    private fun increaseNum() {
        ++extNum
        extView!!.setText("$extNum+")
    }


    fun getMarginLayoutParams(): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.px30)
        return layoutParams
    }

    private fun addExtView() {
        extView = TagView(context).apply {
            setText("${++extNum}+")
        }
        super.addView(extView, getMarginLayoutParams())
    }

    private fun getChildWidth(): Int {
        var width = 0
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        children.forEach {
            it.measure(
                display.width,
                display.height
            )
            width += it.measuredWidth + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
        }
        return width
    }

    fun clearView() {
        removeAllViews()
        // If extView were not cleared, the refilled row would only count tags instead of showing
        // them.
        extView = null
        extNum = 0
    }


}
