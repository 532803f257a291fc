/*
 * Decides whether an ARGB color is light from its weighted RGB brightness; alpha plays no part.
 */
package com.allero.timenote.util;

import android.graphics.Color;

public class ColorUtils {

    /**
     * 是否是浅色
     */
    public static boolean isLightColor(int color) {
        // White gives v = 0 and counts as light, black gives v = 1 and does not, and grey 128
        // gives about 0.498, so it is still light.
        double v = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return v < 0.5;
    }
}
