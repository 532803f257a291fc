/*
 * Wraps a page view and sets its layout params to MATCH_PARENT in both directions, replacing any
 * params the view already had.
 */
package com.allero.timenote.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PagerViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
    init {
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
