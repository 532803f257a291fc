package com.allero.timenote.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.allero.timenote.databinding.LayoutAsrStateBinding

/**
 * Shown while speech recognition listens; a tap on it stops recognition (set by the editor).
 */
class AsrStateView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    val binding = LayoutAsrStateBinding.inflate(LayoutInflater.from(context), this, true)
}
