// Small replacement of the calendar library com.haibin.calendarview (not served), written for this
// project: a vertical layout holding a CalendarView and the content under it; it shows the calendar
// as a whole month (expanded) or as the selected day's week (shrunk).
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class CalendarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    private val calendarView: CalendarView? get() = find(this)

    private fun find(group: ViewGroup): CalendarView? {
        for (i in 0 until group.childCount) {
            val child: View = group.getChildAt(i)
            if (child is CalendarView) return child
            if (child is ViewGroup) find(child)?.let { return it }
        }
        return null
    }

    val isExpand: Boolean get() = calendarView?.isMonthMode ?: true

    fun expand(): Boolean {
        calendarView?.isMonthMode = true
        return true
    }

    fun shrink(): Boolean {
        calendarView?.isMonthMode = false
        return true
    }

    fun showCalendarView() {
        calendarView?.visibility = VISIBLE
    }

    fun hideCalendarView() {
        calendarView?.visibility = GONE
    }

    fun refreshControl() {
        requestLayout()
    }
}
