// Small replacement of the calendar library com.haibin.calendarview (not served), written for this
// project: the day-grid views. MonthView draws a 6x7 month, WeekView one week row; subclasses paint
// each day through the hooks below. A tap selects a day, a horizontal swipe pages.
package com.haibin.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

abstract class BaseView(context: Context) : View(context) {
    @JvmField protected var mItemWidth = 0
    @JvmField protected var mItemHeight = 0
    @JvmField protected var mTextBaseLine = 0f
    @JvmField protected val mCurMonthTextPaint = textPaint(Color.DKGRAY)
    @JvmField protected val mOtherMonthTextPaint = textPaint(Color.LTGRAY)
    @JvmField protected val mCurMonthLunarTextPaint = textPaint(Color.GRAY)
    @JvmField protected val mOtherMonthLunarTextPaint = textPaint(Color.LTGRAY)
    @JvmField protected val mSelectTextPaint = textPaint(Color.WHITE)
    @JvmField protected val mSelectedLunarTextPaint = textPaint(Color.WHITE)
    @JvmField protected val mSchemePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Colours and text size are fixed here; the library takes them from CalendarView's XML
     * attributes.
     */
    @JvmField protected val mSelectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF7948EA.toInt() }

    internal var owner: CalendarView? = null
    internal var items: List<Calendar> = emptyList()
    internal abstract val rows: Int
    private var downX = 0f

    private fun textPaint(c: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = c; textAlign = Paint.Align.CENTER
        textSize = 14 * context.resources.displayMetrics.scaledDensity
    }

    protected open fun onPreviewHook() {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Row height is a fixed 46dp here, where the library reads it from a CalendarView
        // attribute.
        val itemHeight = DpUtil.dipToPx(context, 46f)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemHeight * rows)
    }

    override fun onDraw(canvas: Canvas) {
        mItemWidth = width / 7
        mItemHeight = if (rows > 0) height / rows else 0
        val fm = mCurMonthTextPaint.fontMetrics
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2
        onPreviewHook()
        val selected = owner?.selectedCalendar
        for ((i, c) in items.withIndex()) {
            val scheme = owner?.schemes?.get(c.toString())
            c.scheme = scheme?.scheme
            c.schemeColor = scheme?.schemeColor ?: 0
            val hasScheme = c.hasScheme()
            val isSelected = c == selected
            val x = i % 7 * mItemWidth
            val y = i / 7 * mItemHeight
            val drawScheme = if (isSelected) drawSelected(canvas, c, x, y, hasScheme) else true
            if (hasScheme && drawScheme) {
                mSchemePaint.color = if (c.schemeColor != 0) c.schemeColor else mSelectedPaint.color
                drawScheme(canvas, c, x, y)
            }
            drawText(canvas, c, x, y, hasScheme, isSelected)
        }
    }

    internal abstract fun drawSelected(canvas: Canvas, c: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean
    internal abstract fun drawScheme(canvas: Canvas, c: Calendar, x: Int, y: Int)
    internal abstract fun drawText(canvas: Canvas, c: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                if (abs(dx) > width / 6f) {
                    if (dx < 0) owner?.scrollToNext() else owner?.scrollToPre()
                } else if (mItemWidth > 0 && mItemHeight > 0) {
                    val i = (event.y.toInt() / mItemHeight) * 7 + (event.x.toInt() / mItemWidth).coerceAtMost(6)
                    items.getOrNull(i)?.let { owner?.select(Calendar().apply { year = it.year; month = it.month; day = it.day }, true) }
                }
            }
        }
        return true
    }
}

abstract class MonthView(context: Context) : BaseView(context) {
    override val rows = 6
    protected abstract fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean
    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int)
    protected abstract fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean)
    override fun drawSelected(canvas: Canvas, c: Calendar, x: Int, y: Int, hasScheme: Boolean) = onDrawSelected(canvas, c, x, y, hasScheme)
    override fun drawScheme(canvas: Canvas, c: Calendar, x: Int, y: Int) = onDrawScheme(canvas, c, x, y)
    override fun drawText(canvas: Canvas, c: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) = onDrawText(canvas, c, x, y, hasScheme, isSelected)
}

abstract class WeekView(context: Context) : BaseView(context) {
    override val rows = 1
    protected abstract fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean
    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int)
    protected abstract fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean)
    override fun drawSelected(canvas: Canvas, c: Calendar, x: Int, y: Int, hasScheme: Boolean) = onDrawSelected(canvas, c, x, hasScheme)
    override fun drawScheme(canvas: Canvas, c: Calendar, x: Int, y: Int) = onDrawScheme(canvas, c, x)
    override fun drawText(canvas: Canvas, c: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) = onDrawText(canvas, c, x, hasScheme, isSelected)
}

/** The plain look used when no custom view is given: a filled circle for the selected day, a dot under marked days. */
internal class DefaultMonthView(context: Context) : MonthView(context) {
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, minOf(mItemWidth, mItemHeight) / 2.6f, mSelectedPaint)
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 14f, mSchemePaint)
    }

    /**
     * Only the day number is drawn; the library's default month view also draws the lunar date
     * beneath it.
     */
    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val paint = if (isSelected) mSelectTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
        canvas.drawText(calendar.day.toString(), x + mItemWidth / 2f, y + mTextBaseLine, paint)
    }
}

internal class DefaultWeekView(context: Context) : WeekView(context) {
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, minOf(mItemWidth, mItemHeight) / 2.6f, mSelectedPaint)
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight * 0.85f, mItemHeight / 14f, mSchemePaint)
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean) {
        val paint = if (isSelected) mSelectTextPaint else mCurMonthTextPaint
        canvas.drawText(calendar.day.toString(), x + mItemWidth / 2f, mTextBaseLine, paint)
    }
}
