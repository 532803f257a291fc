/*
 * A LinearLayout that follows vertical finger drags and, on release, snaps to one of two resting
 * translations. initY and maxY are replaced in init by dimension resources, so the field defaults
 * only hold before init runs. Release below half of maxY snaps to initY and notifies
 * onPartShowListener. Otherwise it snaps to maxY and notifies onFullShowListener.
 */
package com.allero.timenote.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.Scroller

import com.allero.timenote.R

class EditorTopWrapper(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    var initY: Float= -180f
    var maxY: Float= 220f
    var halfY: Int = 150


    var lastX = 0;
    var lastY = 0

    var scroller:Scroller

    var onPartShowListener:OnPartShowListener? =null
    var onFullShowListener:OnFullShowListener? =null


    init {
        scroller =  Scroller(context);
        initY = resources.getDimension(R.dimen.edit_top_position_y)
        maxY = resources.getDimension(R.dimen.edit_top_position_maxy)
        setOnTouchListener { v, event ->
            var x = event.rawX.toInt()
            var y = event.rawY.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = x
                    lastY = y
                }

                MotionEvent.ACTION_MOVE -> {
                    // The offset is measured from the ACTION_DOWN point, not the previous move,
                    // and is set as an absolute translation. Raw screen coordinates are used
                    // because view-local ones shift as the view moves. Example: down at rawY 500,
                    // move to 620, translationY 120.
                    val offset = y - lastY
                    translationY = offset.toFloat()
                    Log.d(TAG, "offset ACTION_MOVE= $offset")
                }

                // With maxY at 220 the threshold is 110, so a release at translationY 100 goes to
                // initY and one at 150 goes to maxY.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Snap to the partial or full position depending on how far it was dragged
                    translationY = if (translationY <= (maxY / 2)) {
                        onPartShowListener?.onPartShow()
                        initY
                    } else {
                        onFullShowListener?.onFullShow()
                        maxY
                    }
                    Log.d(TAG, "offset ACTION_UP= ${translationY}")
                }
            }
            // Returning true consumes the gesture, so MOVE and UP events keep arriving after DOWN.
            true
        }

    }

    companion object {
        const val TAG = "EditorTopWrapper"
    }

}
