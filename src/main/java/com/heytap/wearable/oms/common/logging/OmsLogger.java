package com.heytap.wearable.oms.common.logging;

import android.util.Log;

import java.util.Locale;

public final class OmsLogger {

    /**
     * Debug 日志输出
     *
     * @param tag         TAG
     * @param format      日志格式
     * @param formatArgs 参与格式化输出的参数
     */
    public static void debug(String tag, String format, Object... formatArgs) {
        String logTag = "Oms-SDK." + tag;
        // Without args the format is logged verbatim, so a literal '%' needs no escaping. With
        // args, Locale.US keeps numbers independent of the device locale.
        if (formatArgs == null || formatArgs.length == 0) {
            Log.d(logTag, format);
        } else {
            Log.d(logTag, String.format(Locale.US, format, formatArgs));
        }
    }

    /**
     * Error 日志输出
     *
     * @param tag         TAG
     * @param format      日志格式
     * @param formatArgs 参与格式化输出的参数
     */
    public static void error(String tag, String format, Object... formatArgs) {
        String logTag = "Oms-SDK." + tag;
        if (formatArgs == null || formatArgs.length == 0) {
            Log.e(logTag, format);
        } else {
            Log.e(logTag, String.format(Locale.US, format, formatArgs));
        }
    }

}
