/*
 * Thin wrappers over android.util.Log; log writes at info level, the same as i.
 */
package com.allero.basework.util;

import android.util.Log;

/**
 * The app's log, written to logcat.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
