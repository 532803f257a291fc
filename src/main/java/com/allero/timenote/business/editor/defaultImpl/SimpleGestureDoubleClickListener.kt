/*
 * Gives a double-tap listener default results: single taps are declined with false, while double
 * taps and double-tap events are reported as handled.
 */
package com.allero.timenote.business.editor.defaultImpl

import android.view.GestureDetector
import android.view.MotionEvent

open class SimpleGestureDoubleClickListener : GestureDetector.OnDoubleTapListener {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return true
    }


}
