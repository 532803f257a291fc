package com.allero.timenote.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A thin separating line; its thickness and colour come from the layout (height and background).
 */
class DividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
