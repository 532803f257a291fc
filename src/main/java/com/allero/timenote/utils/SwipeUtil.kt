/*
 * Adds left-swipe action buttons to RecyclerView rows: a swiped row slides aside to reveal colored
 * buttons drawn underneath it, each sized from its title. onChildDraw builds and caches a row's
 * buttons through instantiateUnderlayButton, limits the drag to the buttons' total width and
 * paints them in the exposed strip; painting records each button's hit area. onSwiped records the
 * open row, and the next touch on the list is offered to that row's buttons and then closes it.
 * Closing goes through a queue of positions, without duplicates, that are handed to
 * notifyItemChanged.
 */
package com.allero.timenote.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Queue

import kotlin.math.abs
import kotlin.math.max

/**
 * Sums the buttons' widths; reduce throws on an empty list, so the empty case returns 0 first.
 */
private fun List<SwipeUtil.UnderlayButton>.intrinsicWidth(): Float {
    if (isEmpty()) {
        return 0f
    }
    return map { it.intrinsicWidth }.reduce { acc, fl -> acc + fl }
}

/**
 * Drag directions are 0 and the only swipe direction is LEFT, so rows never reorder and only
 * right-to-left swipes reach onSwiped.
 */
abstract class SwipeUtil(
    private val recyclerView: RecyclerView
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {


    class UnderlayButton(
        private val context: Context,
        private val title: String,
        textSize: Float,
        @ColorRes private val colorRes: Int,
        private val clickListener: UnderlayButtonClickListener
    ) {
        /**
         * Null until draw runs, so handle ignores touches before the button has been painted once.
         */
        private var clickableRegion: RectF? = null
        private val textSizeInPixel: Float = textSize * context.resources.displayMetrics.density
        private val horizontalPadding = 50f
        val intrinsicWidth: Float

        init {
            val paint = Paint().apply {
                this.textSize = textSizeInPixel
                typeface = Typeface.DEFAULT_BOLD
                textAlign = Paint.Align.LEFT
            }
            val titleBound = Rect()
            paint.getTextBounds(title, 0, title.length, titleBound)
            // Text width plus padding on both sides, e.g. a title 80 px wide gives 80 + 2 * 50 =
            // 180.
            intrinsicWidth = titleBound.width() + 2 * horizontalPadding
        }

        fun draw(canvas: Canvas, rect: RectF) {
            val paint = Paint()
            // Draw background
            paint.color = ContextCompat.getColor(context, colorRes)
            canvas.drawRect(rect, paint)
            // Draw title
            paint.color = ContextCompat.getColor(context, android.R.color.white)
            paint.textSize = textSizeInPixel
            paint.typeface = Typeface.DEFAULT_BOLD
            paint.textAlign = Paint.Align.LEFT
            val rectToDrawString = Rect()
            paint.getTextBounds(title, 0, title.length, rectToDrawString)
            val textHeight = rectToDrawString.height()
            // Offset from the rect's vertical middle to the baseline that centers the glyph
            // bounds; bounds.bottom is how far the glyphs reach below the baseline.
            val bottomText = textHeight.div(2).minus(rectToDrawString.bottom)
            canvas.drawText(
                title,
                rect.left + horizontalPadding,
                rect.top + rect.height().div(2).plus(bottomText),
                paint
            )
            // Remembers where the button was last drawn; handle tests touches against this rect.
            clickableRegion = rect
        }

        fun handle(event: MotionEvent) {
            clickableRegion?.let {
                if (it.contains(event.x, event.y)) {
                    clickListener.onClick()
                }
            }
        }


    }

    interface UnderlayButtonClickListener {
        fun onClick()
    }


    /**
     * Buttons per adapter position, created once and kept, so instantiateUnderlayButton runs at
     * most once for each position.
     */
    private val buttonsBuffer: MutableMap<Int, List<UnderlayButton>>
    /**
     * Positions waiting to be redrawn closed; add is overridden to reject a position that is
     * already queued.
     */
    private val recoverQueue: Queue<Int>
    /**
     * Adapter position of the row left open by the last swipe, or -1 when none is open.
     */
    private var swipedPosition = -1

    init {
        buttonsBuffer = LinkedHashMap()
        recoverQueue = object : LinkedList<Int>() {
            override fun add(element: Int): Boolean {
                if (contains(element)) return false
                return super.add(element)
            }
        }

        // While a row is open, the first touch on the list goes to its buttons, closes the row and
        // is consumed; with no open row the listener returns false and the list handles touches as
        // usual.
        recyclerView.setOnTouchListener { _, event ->
            if (swipedPosition < 0) false
            else {
                buttonsBuffer[swipedPosition]?.forEach {
                    it.handle(event)
                }
                recoverQueue.add(swipedPosition)
                swipedPosition = -1
                recoverSwipedItem()
                true
            }
        }
    }

    private fun recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            val position = recoverQueue.poll() ?: return
            // Asks the adapter to rebind the row so it is redrawn closed.
            recyclerView.adapter?.notifyItemChanged(position)
        }
    }

    private fun drawButtons(
        canvas: Canvas,
        buttons: List<UnderlayButton>,
        itemView: View,
        dX: Float
    ) {
        // Buttons are laid out right to left: the first in the list sits at the row's right edge
        // and each next one ends where the previous one began.
        var right = itemView.right

        buttons.forEach { button ->
            val width = button.intrinsicWidth / buttons.intrinsicWidth() * abs(dX)
            val left = right - width
            button.draw(
                canvas,
                RectF(left.toFloat(), itemView.top.toFloat(), right.toFloat(), itemView.bottom.toFloat())
            )

            right = left.toInt()
        }

    }


    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.adapterPosition
        var maxDXDrag = dX
        val itemView = viewHolder.itemView
        // Buttons are drawn only while swiping leftward; other states pass dX through unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX < 0) {
                if (!buttonsBuffer.containsKey(position)) {
                    // Buttons are built on the first left swipe of a position and reused on every
                    // later frame.
                    buttonsBuffer[position] = instantiateUnderlayButton(position)
                }
                val buttons = buttonsBuffer[position] ?: return
                // An empty list returns before super.onChildDraw, so such a row is not moved for
                // this frame.
                if (buttons.isEmpty()) return
                // Caps the slide at the buttons' total width: with 300 px of buttons, dX = -500
                // becomes -300, while -120 stays as is.
                maxDXDrag = max(-buttons.intrinsicWidth(), dX)

                drawButtons(c, buttons, itemView, maxDXDrag)
            }
        }

        // Passes the capped value so the row itself moves only as far as the buttons extend.
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            maxDXDrag, dY, actionState, isCurrentlyActive
        )
    }


    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean = false


    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        val adapterPosition = viewHolder.adapterPosition
        // A swipe on a different row queues the previously open one to close; swiping the same row
        // again leaves it open.
        if (swipedPosition != adapterPosition) {
            recoverQueue.add(swipedPosition)
        }
        swipedPosition = adapterPosition
        recoverSwipedItem()
    }

    /**
     * Called for a position on its first left swipe; returning an empty list shows no buttons for
     * that row.
     */
    abstract fun instantiateUnderlayButton(position: Int): List<UnderlayButton>
}
