/*
 * Static entry points that forward to DateUtil's formats and day ranges, plus a relative time text
 * built by the platform DateUtils. The one-argument format, formatTime and
 * timeStamp2DateStringDetail make the same DateUtil call, as do format and formatDate with a
 * pattern.
 */
package com.allero.basework.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;

import kotlin.Pair;

/**
 * The older names of DateUtil's formats and ranges, plus relative times ("5 分钟前").
 */
public class TimeUtils {

    /** yyyy/MM/dd HH:mm */
    public static String format(long time) {
        return DateUtil.INSTANCE.timeStamp2DateStringDetail(time);
    }

    public static String format(long time, String pattern) {
        return DateUtil.INSTANCE.timeStamp2DateString(time, pattern);
    }

    /** yyyy-MM-dd */
    public static String formatDate(long time) {
        return DateUtil.INSTANCE.timeStamp2DateString(time);
    }

    public static String formatDate(long time, String pattern) {
        return DateUtil.INSTANCE.timeStamp2DateString(time, pattern);
    }

    /** yyyy/MM/dd HH:mm */
    public static String formatTime(long time) {
        return DateUtil.INSTANCE.timeStamp2DateStringDetail(time);
    }

    public static String timeStamp2DateStringDetail(long time) {
        return DateUtil.INSTANCE.timeStamp2DateStringDetail(time);
    }

    /**
     * The pair holds the start and end of the day that contains time, as DateUtil computes them.
     */
    public static Pair<Long, Long> getDayFromAndEnd(long time) {
        return DateUtil.INSTANCE.getDayFromAndEnd(time);
    }

    public static Calendar toCalendar(long time) {
        return DateUtil.INSTANCE.getCalendar(time);
    }

    public static String formatRelative(Context context, long time) {
        // The span is measured from System.currentTimeMillis() with a resolution of one minute, so
        // seconds never show; a future time reads as a span ahead of now.
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String getRelativeTime(Context context, long time) {
        return formatRelative(context, time);
    }
}
