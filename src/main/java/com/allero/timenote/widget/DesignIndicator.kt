/*
 * Draws a row of page dots: setCount rebuilds them, select marks one, and tint recolors them all.
 * The views list mirrors the children so that select and tint can reach each dot's image.
 */
package com.allero.timenote.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.allero.timenote.R

class DesignIndicator(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    private val views: MutableList<View> = mutableListOf()
    init {
        orientation = HORIZONTAL

    }

    fun setCount(count: Int) {
        // Clearing both keeps views in step with the children; a count of zero leaves the row
        // empty.
        removeAllViews()
        views.clear()
        for (i in 0 until count) {
            val view = View.inflate(context, R.layout.layout_design_indicator, null)
            addView(view)
            views += view
        }
    }

    fun select(position: Int) {
        // The posted blocks read views when they run, so they act on the dots present then. For
        // example, after setCount(3), select(1) marks the middle dot, and a position outside 0..2
        // marks none.
        post {
            views.forEachIndexed { index, view ->
                view.findViewById<ImageView>(R.id.dot_iv).setImageResource(
                    if (position == index) R.mipmap.ic_dot_selected else R.mipmap.ic_dot_normal
                )
            }
            requestLayout()
        }
    }

    fun tint(color: Int) {
        post {
            views.forEach { view ->
                view.findViewById<ImageView>(R.id.dot_iv).imageTintList = ColorStateList.valueOf(color)
            }
        }
    }
}
