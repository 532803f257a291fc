/*
 * Detects device traits, with most lookups done once when the class loads. Before Android O the
 * static initializer loads build.prop from the system root directory into a Properties object. It
 * then looks up SystemProperties.get by reflection and resolves the display id, lowercased,
 * preferring the file value over the reflective call. isFlyme checks that cached id for a
 * substring, and isFlymeDevice also accepts an exact board match. isPad caches a large-screen
 * check from the first Context it gets.
 */
package com.allero.timenote.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

@SuppressLint("PrivateApi")
public class DeviceUtils {
    private static final String KEY_DISPLAY = "ro.build.display.id";
    private static String displayId;


    /**
     * Compared with Build.BOARD by exact, case-sensitive equality, so each casing has to be listed
     * separately.
     */
    private static final String[] MEIZU_BOARDS = new String[]{
            "m9",
            "M9",
            "mx",
            "MX"
    };

    static {

        Build.BRAND.toLowerCase();
        Properties prop = new Properties();


        FileInputStream fis = null;
        // Only below API 26 is build.prop read; from O on, prop stays empty and every lookup falls
        // through to the reflective call.
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
            try {
                File file = new File(Environment.getRootDirectory(), "build.prop");
                fis = new FileInputStream(file);
                prop.load(fis);
            } catch (Exception ignored) {

            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // If the reflective lookup throws, displayId stays null and isFlyme returns false.
        try {
            //noinspection JavaReflectionMemberAccess
            Method get = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
            readProperty(prop, get, "ro.miui.ui.version.name");
            // A display id such as "Flyme 6.1" is stored as "flyme 6.1", which the contains check
            // in isFlyme then matches.
            displayId = readProperty(prop, get, KEY_DISPLAY);
        } catch (Exception ignored) {

        }
    }

    private static boolean isPad = false;
    /**
     * Once set, isPad returns the cached result, even for a different Context or a later
     * configuration.
     */
    private static boolean padChecked = false;


    private static boolean isLargeScreen(Context context) {
        // Masking keeps only the size bits, so LARGE and XLARGE pass while SMALL, NORMAL and
        // UNDEFINED (0) fail.
        int screenLayout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * A value from build.prop wins, and reflection is tried only when the key is absent; the
     * result is null when both give nothing.
     */
    private static String readProperty(Properties properties, Method systemPropertiesGet, String key) {
        String ret = properties.getProperty(key);
        if (ret == null) {
            try {
                ret = (String) systemPropertiesGet.invoke(null, key);
            } catch (Exception ignored) {

            }
        }
        return ret == null ? null : ret.toLowerCase();
    }

    public static boolean isFlyme() {
        return !TextUtils.isEmpty(displayId) && displayId.contains("flyme");
    }

    public static boolean isFlymeDevice() {
        return boardMatches(MEIZU_BOARDS) || isFlyme();
    }

    private static boolean boardMatches(String[] values) {
        String board = Build.BOARD;
        if (board == null) {
            return false;
        }

        for (String value : values) {
            if (board.equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPad(Context context) {
        if (padChecked) return isPad;
        boolean large = isLargeScreen(context);
        isPad = large;
        padChecked = true;
        return large;
    }
}
