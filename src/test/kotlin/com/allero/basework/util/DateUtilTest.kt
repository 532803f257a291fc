package com.allero.basework.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/** The Mine tab counts the notes of today, this week and this month through these ranges. */
class DateUtilTest {

    private fun at(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0): Long =
        Calendar.getInstance().apply {
            clear()
            set(year, month - 1, day, hour, minute)
        }.timeInMillis

    @Test
    fun weekRunsFromSundayMidnightToTheEndOfSaturday() {
        // Wednesday 2026-12-16 15:30
        val week = DateUtil.getWeekFromAndEnd(at(2026, 12, 16, 15, 30))
        assertEquals(at(2026, 12, 13), week.first)
        assertEquals(at(2026, 12, 20), week.second)
        // a Sunday is the first day of its own week
        assertEquals(at(2026, 12, 13), DateUtil.getWeekFromAndEnd(at(2026, 12, 13, 9)).first)
        // a Saturday late in the evening is the last day of its week
        assertEquals(Pair(at(2026, 12, 13), at(2026, 12, 20)), DateUtil.getWeekFromAndEnd(at(2026, 12, 19, 23, 59)))
    }

    @Test
    fun monthRunsFromTheFirstAtMidnightToTheEndOfTheLastDay() {
        assertEquals(Pair(at(2026, 12, 1), at(2027, 1, 1)), DateUtil.getMonthFromAndEnd(at(2026, 12, 10, 15)))
        // February of a leap year has 29 days
        assertEquals(Pair(at(2024, 2, 1), at(2024, 3, 1)), DateUtil.getMonthFromAndEnd(at(2024, 2, 29, 23, 30)))
    }

    @Test
    fun dayRunsFromMidnightToMidnight() {
        assertEquals(Pair(at(2026, 12, 16), at(2026, 12, 17)), DateUtil.getDayFromAndEnd(at(2026, 12, 16, 15, 30)))
    }
}
