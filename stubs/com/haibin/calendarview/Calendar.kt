// Small replacement of the calendar library com.haibin.calendarview (not served), written for this
// project: the day bean that CalendarView hands to its listeners and month/week views.
package com.haibin.calendarview

import java.io.Serializable
import java.util.GregorianCalendar

class Calendar : Serializable {
    var year = 0
    /** 1..12 */
    var month = 0
    var day = 0
    var lunar: String = ""
    var scheme: String? = null
    var schemeColor = 0
    var isCurrentMonth = true
    var isCurrentDay = false

    /** Day of week, 0 = Sunday .. 6 = Saturday. */
    val week: Int
        get() = GregorianCalendar(year, month - 1, day).get(java.util.Calendar.DAY_OF_WEEK) - 1

    fun isLeapYear(): Boolean = GregorianCalendar().isLeapYear(year)

    fun hasScheme(): Boolean = !scheme.isNullOrEmpty()

    /** Local midnight of this day. */
    fun getTimeInMillis(): Long = GregorianCalendar(year, month - 1, day).timeInMillis

    fun setTimeInMillis(millis: Long) {
        val c = java.util.Calendar.getInstance().apply { timeInMillis = millis }
        year = c.get(java.util.Calendar.YEAR)
        month = c.get(java.util.Calendar.MONTH) + 1
        day = c.get(java.util.Calendar.DAY_OF_MONTH)
    }

    override fun equals(other: Any?) =
        other is Calendar && other.year == year && other.month == month && other.day == day

    override fun hashCode() = toString().hashCode()

    /** yyyyMMdd, also the key of the scheme map. */
    override fun toString() = String.format("%d%02d%02d", year, month, day)

    companion object {
        internal fun of(c: java.util.Calendar) = Calendar().apply { setTimeInMillis(c.timeInMillis) }
    }
}
