// Small replacement of the calendar library com.haibin.calendarview (not served), written for this
// project: a month calendar (or one week row once its CalendarLayout shrinks) that marks the days of
// the scheme map and reports the selected day. Months are 1..12.
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Keeps the selected day, the scheme map and a day range, and rebuilds the visible month or week
 * grid from the selected day after each change. Every smoothScroll argument is ignored in this
 * stub, so each scroll jumps at once, whereas the library's pager can animate it.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar?)
        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    private var listener: OnCalendarSelectListener? = null
    internal val schemes = HashMap<String, Calendar>()
    private val today = Calendar.of(java.util.Calendar.getInstance())
    var selectedCalendar: Calendar = today
        private set
    private var minDay = 0L
    private var maxDay = Long.MAX_VALUE
    private val monthView: BaseView = DefaultMonthView(context).also { it.owner = this }
    private val weekView: BaseView = DefaultWeekView(context).also { it.owner = this }
    internal var isMonthMode = true
        set(value) {
            field = value
            monthView.visibility = if (value) VISIBLE else GONE
            weekView.visibility = if (value) GONE else VISIBLE
            refresh()
        }

    init {
        addView(monthView)
        addView(weekView)
        isMonthMode = true
    }

    val curYear: Int get() = today.year

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        this.listener = listener
    }

    fun addSchemeDate(schemeDates: Map<String, Calendar>) {
        schemes.putAll(schemeDates)
        refresh()
    }

    fun clearSchemeDate() {
        schemes.clear()
        refresh()
    }

    fun setRange(minYear: Int, minYearMonth: Int, minYearDay: Int, maxYear: Int, maxYearMonth: Int, maxYearDay: Int) {
        minDay = day(minYear, minYearMonth, minYearDay).getTimeInMillis()
        maxDay = day(maxYear, maxYearMonth, maxYearDay).getTimeInMillis()
    }

    @JvmOverloads
    fun scrollToCalendar(year: Int, month: Int, day: Int, smoothScroll: Boolean = false) = select(day(year, month, day), false)

    @JvmOverloads
    fun scrollToCurrent(smoothScroll: Boolean = false) = select(day(today.year, today.month, today.day), false)

    /** Next month, or next week when shrunk; the new page's first day (today on today's page) is selected. */
    @JvmOverloads
    fun scrollToNext(smoothScroll: Boolean = false) = page(1)

    @JvmOverloads
    fun scrollToPre(smoothScroll: Boolean = false) = page(-1)

    private fun page(step: Int) {
        val c = java.util.Calendar.getInstance()
        c.timeInMillis = selectedCalendar.getTimeInMillis()
        if (isMonthMode) {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1)
            c.add(java.util.Calendar.MONTH, step)
            if (c.get(java.util.Calendar.YEAR) == today.year && c.get(java.util.Calendar.MONTH) + 1 == today.month) {
                c.set(java.util.Calendar.DAY_OF_MONTH, today.day)
            }
        } else {
            c.add(java.util.Calendar.WEEK_OF_YEAR, step)
        }
        select(Calendar.of(c), false)
    }

    internal fun select(calendar: Calendar, isClick: Boolean) {
        val t = calendar.getTimeInMillis()
        if (t < minDay || t > maxDay) {
            listener?.onCalendarOutOfRange(calendar)
            return
        }
        selectedCalendar = calendar
        refresh()
        listener?.onCalendarSelect(calendar, isClick)
    }

    private fun refresh() {
        val s = selectedCalendar
        val c = java.util.Calendar.getInstance()
        c.clear()
        if (isMonthMode) c.set(s.year, s.month - 1, 1) else c.set(s.year, s.month - 1, s.day)
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1))
        val view = if (isMonthMode) monthView else weekView
        view.items = List(view.rows * 7) {
            Calendar.of(c).apply {
                isCurrentMonth = !isMonthMode || month == s.month
                isCurrentDay = this == today
                c.add(java.util.Calendar.DAY_OF_MONTH, 1)
            }
        }
        view.invalidate()
        requestLayout()
    }

    private fun day(year: Int, month: Int, day: Int) = Calendar().apply { this.year = year; this.month = month; this.day = day }
}
