/*
 * Caches the display's width, height and density once, from the first Context passed to init. Each
 * getter and dpToPx throws IllegalStateException until init has run. getStatusBarHeight needs no
 * init; it reads the platform dimension resource on every call.
 */
package com.allero.timenote.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtil {
    private static int screenWidth;
    private static int screenHeight;
    private static float density;
    private static boolean initialized;


    private static void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("ViewUtil还未初始化");
        }
    }

    public static int dpToPx(float dp) {
        ensureInitialized();
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * getDensity() + 0.5f);
    }


    public static float getDensity() {
        ensureInitialized();
        return density;
    }

    public static int getScreenHeight() {
        ensureInitialized();
        return screenHeight;
    }

    public static int getScreenWidth() {
        ensureInitialized();
        return screenWidth;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Resolves the framework dimen named status_bar_height by name in the android package and
        // returns it in pixels.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    public static void init(Context context) {
        // Later calls are ignored, even with a different Context, so the values from the first
        // call stay.
        if (initialized) {
            return;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        density = displayMetrics.density;
        float scaledDensity = displayMetrics.scaledDensity;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        initialized = true;
    }
}
