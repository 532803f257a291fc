/*
 * Turns epoch-millisecond timestamps into text with SimpleDateFormat patterns, parses two fixed
 * text layouts back into time, and computes day, week and month boundaries. Every formatter is
 * created inside its own call and uses the device's default time zone and locale, so results shift
 * with those settings. The range methods getMonthFromAndEnd and getWeekFromAndEnd both rest on
 * getDayFromAndEnd, which finds local midnight, and step from it by whole days or via
 * getDaysByYearMonth. Each range is a Pair whose end is a fixed 24 hours after the last day's
 * midnight.
 */
package com.allero.basework.util

import android.content.Context
import android.text.format.DateFormat
import java.sql.Timestamp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * 86,400,000 ms; day ranges and week offsets add or subtract whole multiples of it rather than
     * calendar days.
     */
    private const val DAY_TIME_STAMP: Long = 24 * 60 * 60 * 1000
    private val TAG = DateUtil::class.java.simpleName

    fun initCtx() {
    }

    /**
     * 时间戳转换成时间描述字符串,例：2017-05-01
     *
     * @param time 时间戳
     * @return 时间描述字符串
     */
    fun timeStamp2DateString(time: Long): String {
        // Uses the default locale and time zone; for time = 0 a UTC device prints 1970-01-01,
        // while one at UTC-5 prints 1969-12-31.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = Date()
        date.time = time
        simpleDateFormat.format(date)
        return simpleDateFormat.format(date)
    }

    /**
     * The caller supplies any SimpleDateFormat pattern; an invalid pattern throws
     * IllegalArgumentException from the constructor.
     */
    fun time2DateString(time: Long, format: String): String {
        val simpleDateFormat = SimpleDateFormat(format)
        val date = Date()
        date.time = time
        simpleDateFormat.format(date)
        return simpleDateFormat.format(date)
    }

    /**
     * 时间戳转换成时间描述字符串,例：01/01
     *
     * @param time 时间戳
     * @return 时间描述字符串
     */
    fun timeStamp2DateMonthAndDay(time: Long): String {
        val simpleDateFormat = SimpleDateFormat("MM/dd")
        val date = Date()
        date.time = time
        simpleDateFormat.format(date)
        return simpleDateFormat.format(date)
    }

    /**
     * 时间戳转换成时间描述字符串,例：01/01 日
     *
     * @param time 时间戳
     * @return 时间描述字符串
     */
    fun timeStamp2DateMonthAndDayAndWeek(time: Long): String {
        // EEEE gives the full weekday name in the default locale, so the same instant reads
        // differently on devices set to other languages.
        val simpleDateFormat = SimpleDateFormat("MM/dd EEEE")
        val date = Date()
        date.time = time
        simpleDateFormat.format(date)
        return simpleDateFormat.format(date)
    }

    /**
     * 时间戳转换成时间描述字符串包含星期,例：2017-05-01 周一
     *
     * @param time 时间戳
     * @return 时间描述字符串
     */
    fun timeStamp2DateStringWithWeek(time: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd EEEE")
        val date = Date()
        date.time = time
        simpleDateFormat.format(date)
        return simpleDateFormat.format(date)
    }

    /**
     * 时间戳转换成时间描述字符串包含日期,例：2017/05
     *
     * @param time 时间戳
     * @return 时间描述字符串
     */
    fun getYearAndMonth(time: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy/MM")
        val date = Date()
        date.time = time
        simpleDateFormat.format(date)
        return simpleDateFormat.format(date)
    }

    /**
     * 时间戳转换成时间描述字符串包含星期,例：周一
     *
     * @param time 时间戳
     * @return 时间描述字符串
     */
    fun getWeek(time: Long): String {
        val simpleDateFormat = SimpleDateFormat("EEEE")
        val date = Date()
        date.time = time
        simpleDateFormat.format(date)
        return simpleDateFormat.format(date)
    }

    fun getSpeakWeek(time: Long): String {
        // A single E gives the short weekday form (for example Mon in English) instead of the full
        // name used by getWeek.
        val simpleDateFormat = SimpleDateFormat("E")
        val date = Date()
        date.time = time
        simpleDateFormat.format(date)
        return simpleDateFormat.format(date)
    }

    /**
     * 时间戳按指定格式转换成时间描述字符串
     *
     * @param time 时间戳
     * @param format 日期格式
     * @return 时间描述字符串
     */
    fun timeStamp2DateString(time: Long, format: String): String {
        val simpleDateFormat = SimpleDateFormat(format)
        val date = Date()
        date.time = time
        simpleDateFormat.format(date)
        return simpleDateFormat.format(date)
    }

    /**
     * 时间戳转换成时间描述字符串,例：2017/05/01 11:11
     *
     * @param time 时间戳
     * @return 时间描述字符串
     */
    fun timeStamp2DateStringDetail(time: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        val date = Date()
        date.time = time
        simpleDateFormat.format(date)
        return simpleDateFormat.format(date)
    }

    /**
     * 时间戳转换成时间描述字符串,例：2017/05/01 AM 11:11
     *
     * @param time 时间戳
     * @return 时间描述字符串
     */
    fun timeStamp2DateAMStringDetail(time: Long): String {
        // Marker a and 24-hour HH both appear, so 1:05 pm renders as PM 13:05, with the marker
        // text set by the locale.
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd a HH:mm")
        val date = Date()
        date.time = time
        simpleDateFormat.format(date)
        return simpleDateFormat.format(date)
    }


    /**
     * 时间戳转换成时间描述字符串,例：2017/05/01 周一 AM 11:11
     *
     * @param time 时间戳
     * @return 时间描述字符串
     */
    fun timeStamp2DateAMStringDetailWeek(time: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd EEEE a HH:mm")
        val date = Date()
        date.time = time
        simpleDateFormat.format(date)
        return simpleDateFormat.format(date)
    }

    /**
     * 时间戳转换成时间描述字符串,例：2017-05-01-11-11-11
     *
     * @param time 时间戳
     * @return 时间描述字符串
     */
    fun timeStamp2BackupFileName(time: Long): String {
        // Only digits and hyphens appear, seconds included, so timestamps one second apart give
        // different names.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
        val date = Date()
        date.time = time
        simpleDateFormat.format(date)
        return simpleDateFormat.format(date)
    }

    /**
     * 时间戳转换成时间描述字符串,例：20170501
     *
     * @param time 时间戳
     * @return 时间描述字符串
     */
    private fun timeStamp2DateStringWithMonth(
        context: Context,
        time: Long,
    ): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = Date(time)
        simpleDateFormat.format(date)

        // DateFormat here is android.text.format.DateFormat; only year, month and day feed the
        // result, giving for example 20170501 for 1 May 2017.
        val dayOfWeek = DateFormat.format("EEEE", date) as String
        val day = DateFormat.format("dd", date) as String
        val monthShortName = DateFormat.format("MMM", date) as String
        val month = DateFormat.format("MM", date) as String
        val year = DateFormat.format("yyyy", date) as String
        val formattedDate = "$year$month$day"

        return formattedDate
    }


    /**
     * 时间戳转换成时间描述字符串,例：1天1时1分1秒
     *
     * @param time 时间戳
     * @return 时间描述字符串
     */
    fun timeStamp2DayString(time: Long): String {
        // Fields come from the calendar date of the instant in the default time zone: 90,000 ms
        // gives 1天8时01分30秒 at UTC+8.
        val simpleDateFormat = SimpleDateFormat("d天H时mm分ss秒")
        val date = Date()
        date.time = time
        simpleDateFormat.format(date)
        return simpleDateFormat.format(date)
    }

    fun string2Timestamp(context: Context, timeStr: String): Long {
        // Expects text like 2017/05/01 11:11 read in the default time zone; a string that fails to
        // parse is printed to the error stream, and then the !! on the null result throws
        // NullPointerException.
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        val date = try {
            simpleDateFormat.parse(timeStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        return date!!.time
    }

    fun convertToMonth(
        context: Context,
        timeStr: String,
    ): String {

        // Timestamp.valueOf needs yyyy-[m]m-[d]d hh:mm:ss[.f...] text and throws
        // IllegalArgumentException otherwise; 2017-05-01 10:00:00 yields 20170501.
        return timeStamp2DateStringWithMonth(context, Timestamp.valueOf(timeStr).time)
    }

    fun get24Hour(time: Long): String {
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        val date = Date()
        date.time = time
        return simpleDateFormat.format(date)
    }

    fun getMonthAndDayWithHour(time: Long): String {
        val simpleDateFormat = SimpleDateFormat("MM/dd HH:mm")
        val date = Date()
        date.time = time
        return simpleDateFormat.format(date)
    }

    fun getDayFromAndEnd(timeStamp: Long): Pair<Long, Long> {
        val c = Calendar.getInstance()
        val date1 = Date(timeStamp)
        c.time = date1
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Formatting to yyyy-MM-dd and parsing back drops the time of day: 2017-05-01 15:30 local
        // becomes 2017-05-01 00:00 local, and the end is that plus DAY_TIME_STAMP.
        val format =
            df.format(date1)// 这个就是把时间戳经过处理得到期望格式的时间；
        val parse =
            df.parse(format)!!;// 这个是把字符串转成date类型时间；
        return Pair(parse.time, parse.time + DAY_TIME_STAMP)
    }

    fun getMonthFromAndEnd(timeStamp: Long): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        // From day 1 at 00:00 to the end of the last day, whatever the input's time of day.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val monthStart = getDayFromAndEnd(calendar.timeInMillis).first
        // Calendar.MONTH counts from 0 while getDaysByYearMonth takes 1 to 12, hence month + 1;
        // for a February 2024 input this sets day 29, and monthEnd becomes 1 March 00:00.
        calendar.set(Calendar.DAY_OF_MONTH, getDaysByYearMonth(year, month + 1))
        val monthEnd = getDayFromAndEnd(calendar.timeInMillis).second
        return Pair(monthStart, monthEnd)
    }

    fun getWeekFromAndEnd(timeStamp: Long): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        //周几
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // 周日为第一天，周六为第7天: from Sunday 00:00 to the end of Saturday
        val dayStart = getDayFromAndEnd(timeStamp).first
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); for a Wednesday (4) the start is 3
        // days back and the end 4 days ahead, the following Sunday at 00:00.
        val startTime = dayStart - (dayOfWeek - 1) * DAY_TIME_STAMP
        val endTime = dayStart + (8 - dayOfWeek) * DAY_TIME_STAMP
        return Pair(startTime, endTime)
    }

    /**
     *
     * @param year：年份
     * @param month：月份
     * @return 该月份对应的天数
     */
    private fun getDaysByYearMonth(year: Int, month: Int): Int {
        val c = Calendar.getInstance()
        c.set(Calendar.YEAR, year)
        // Converts the 1-based month argument to Calendar's 0-based MONTH.
        c.set(Calendar.MONTH, month - 1)
        c.set(Calendar.DAY_OF_MONTH, 1)
        // roll wraps within the month without touching MONTH or YEAR, so stepping back from day 1
        // lands on the last day: 29 for year 2024, month 2.
        c.roll(Calendar.DAY_OF_MONTH, -1)
        return c[Calendar.DAY_OF_MONTH]
    }

    fun getDay(timeStamp: Long): String {
        val simpleDateFormat = SimpleDateFormat("dd")
        val date = Date()
        date.time = timeStamp
        return simpleDateFormat.format(date)
    }

    fun getCalendar(timeStamp: Long):Calendar{
        // The returned Calendar uses the default time zone, so fields such as HOUR_OF_DAY are
        // local values.
        val c = Calendar.getInstance()
        val date1 = Date(timeStamp)
        c.time = date1
        return c
    }

    fun getMonth(time: Long): CharSequence {
        val simpleDateFormat = SimpleDateFormat("MM")
        val date = Date()
        date.time = time
        return simpleDateFormat.format(date)
    }

}
