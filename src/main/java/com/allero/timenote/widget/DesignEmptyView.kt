/*
 * Shows an empty-state icon and message, set once at inflation from the EmptyViewStyleable
 * attributes.
 */
package com.allero.timenote.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutEmptyBinding

/**
 * The attribute set may be null, so the view can be built in code; then neither attribute is found
 * and both fallbacks below apply.
 */
class DesignEmptyView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    lateinit var emptyBinding: LayoutEmptyBinding

    init {
        emptyBinding = LayoutEmptyBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.EmptyViewStyleable)
        // When the text is unset, the layout's own text stays.
        array.getString(R.styleable.EmptyViewStyleable_emptyText)?.let {
            emptyBinding.textTv.text = it
        }
        // The icon falls back to ic_note_empty.
        val resourceId = array.getResourceId(R.styleable.EmptyViewStyleable_emptyIcon, R.drawable.ic_note_empty)
        emptyBinding.iconIv.setImageResource(resourceId)
        // Recycled only after every read, since a recycled TypedArray must not be used.
        array.recycle()
    }
}
