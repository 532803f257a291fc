/*
 * Stacks its children and lets the user drag the main view left by up to the menu's width,
 * settling it open or shut on release. A ViewDragHelper drives both the finger drag and the
 * animated open and close, and computeScroll keeps a settle running frame by frame. When the
 * helper goes idle, or when moveTo jumps without animation, setState records isOpened and notifies
 * stateListener, then swipeListener, only on a real change. onLayout positions the main view from
 * isOpened, so a relayout keeps a row open.
 */
package com.allero.swiperevallayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

/**
 * A row whose last child (the main view) slides left to reveal the first child (the menu) lying
 * under its right edge.
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    interface SwipeListener {
        fun onClosed(view: SwipeRevealLayout?)
        fun onOpened(view: SwipeRevealLayout?)
        fun onSlide(view: SwipeRevealLayout?, slideOffset: Float)
    }

    open class SimpleSwipeListener : SwipeListener {
        override fun onClosed(view: SwipeRevealLayout?) {}
        override fun onOpened(view: SwipeRevealLayout?) {}
        override fun onSlide(view: SwipeRevealLayout?, slideOffset: Float) {}
    }

    private var swipeListener: SwipeListener? = null
    /** ViewBinderHelper's hook, kept apart from the caller's listener. */
    internal var stateListener: ((Boolean) -> Unit)? = null
    private var lockDrag = false
    var isOpened = false
        private set

    /**
     * The main view is the last child, drawn on top; with no children moveTo and onLayout return
     * early.
     */
    private val mainView: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    /**
     * Zero with fewer than two children, which makes the drag range and the clamp 0, so the main
     * view cannot move.
     */
    private val menuWidth: Int get() = if (childCount > 1) getChildAt(0).measuredWidth else 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = !lockDrag && child == mainView

        override fun getViewHorizontalDragRange(child: View) = menuWidth

        // Keeps the main view between open (-menuWidth) and closed (0); with a 200px menu, a drag
        // to -250 stops at -200.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = left.coerceIn(-menuWidth, 0)

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // slideOffset runs from 0 closed to 1 open: left -50 with a 200px menu gives 0.25. The
            // menuWidth check avoids a division by zero.
            if (menuWidth > 0) swipeListener?.onSlide(this@SwipeRevealLayout, -left / menuWidth.toFloat())
            invalidate()
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // A fast fling left opens and a fast fling right closes; otherwise it opens when more
            // than half the menu shows. With a 200px menu, a slow release at left -120 opens,
            // since -120 < -100.
            val open = xvel < -dragHelper.minVelocity || (xvel <= dragHelper.minVelocity && releasedChild.left < -menuWidth / 2)
            dragHelper.settleCapturedViewAt(if (open) -menuWidth else 0, 0)
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            // The state comes from where the view came to rest, so drags and animated moves both
            // report through setState.
            if (state == ViewDragHelper.STATE_IDLE) mainView?.let { setState(it.left != 0) }
        }
    })

    fun setSwipeListener(listener: SwipeListener?) {
        swipeListener = listener
    }

    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
    }

    fun open(animation: Boolean) = moveTo(true, animation)

    fun close(animation: Boolean) = moveTo(false, animation)

    private fun moveTo(open: Boolean, animation: Boolean) {
        val main = mainView ?: return
        val left = if (open) -menuWidth else 0
        // smoothSlideViewTo returns false when the view is already in place, which falls through
        // to the direct path so setState still runs.
        if (animation && dragHelper.smoothSlideViewTo(main, left, 0)) {
            ViewCompat.postInvalidateOnAnimation(this)
        } else {
            // Stops any settle in progress before the view is moved directly.
            dragHelper.abort()
            main.offsetLeftAndRight(left - main.left)
            setState(open)
        }
    }

    private fun setState(open: Boolean) {
        // Repeat calls with the same state notify nobody.
        if (open == isOpened) return
        isOpened = open
        stateListener?.invoke(open)
        if (open) swipeListener?.onOpened(this) else swipeListener?.onClosed(this)
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercept = dragHelper.shouldInterceptTouchEvent(ev)
        // Once a drag starts, the parent (such as a list) may no longer take the gesture.
        if (intercept) parent?.requestDisallowInterceptTouchEvent(true)
        return intercept
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Returning true keeps this view receiving the gesture's later events, so the helper can
        // track the whole drag.
        return true
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            width = maxOf(width, child.measuredWidth)
            height = maxOf(height, child.measuredHeight)
        }
        // The size is the largest child in each dimension, fitted to the parent's limits by
        // resolveSize.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val main = mainView ?: return
        val offset = if (isOpened) -menuWidth else 0
        // The menu is pinned to the right edge under the main view; the main view spans the full
        // width, shifted left by menuWidth when open.
        if (childCount > 1) getChildAt(0).run { layout(r - l - measuredWidth, 0, r - l, measuredHeight) }
        main.layout(offset, 0, offset + r - l, main.measuredHeight)
    }
}
