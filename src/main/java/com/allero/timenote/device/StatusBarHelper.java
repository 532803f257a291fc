/*
 * Measures the status bar height in pixels once and caches it. On the first call it reads a
 * resource id from the internal dimen class by reflection, using status_bar_height_large on
 * devices where isFlymeDevice is true and that field exists, and otherwise status_bar_height. It
 * then resolves that id through the Context's resources. Pads whose result exceeds 25dp get 0, and
 * any other missing or non-positive result falls back to 25dp.
 */
package com.allero.timenote.device;

import android.content.Context;

import com.allero.timenote.util.ScreenUtil;

import java.lang.reflect.Field;

public class StatusBarHelper {
    /**
     * -1 means not measured yet; measurement always leaves zero or more here, so later calls reuse
     * the cached value.
     */
    private static int statusBarHeight = -1;

    /**
     * While this stays -1, the fallback uses ScreenUtil.dpToPx; once it is set, the fallback is 25
     * times this scale, rounded, e.g. 2.75 gives 69.
     */
    public static float densityScale = -1;


    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == -1) {
            measureStatusBarHeight(context);
        }
        return statusBarHeight;
    }

    private static void measureStatusBarHeight(Context context) {
        Class<?> dimenClass = null;
        Object dimenInstance = null;
        Field field = null;
        // Read the status bar height resource id from the internal dimen class
        try {
            dimenClass = Class.forName("com.android.internal.R$dimen");
            dimenInstance = dimenClass.newInstance();
            if (DeviceUtils.isFlymeDevice()
            ) {
                try {
                    field = dimenClass.getField("status_bar_height_large");
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            if (field == null) {
                field = dimenClass.getField("status_bar_height");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (field != null && dimenInstance != null) {
                // The static field holds the integer resource id, read from the instance and
                // parsed from its string form.
                int statusBarHeightResId = Integer.parseInt(field.get(dimenInstance).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeightResId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Pads with a taller status bar report no height; otherwise fall back to 25dp
        if (DeviceUtils.isPad(context)
                && statusBarHeight > ScreenUtil.dpToPx(25)) {
            statusBarHeight = 0;
        } else {
            // This also covers a failed lookup, where the value is still -1.
            if (statusBarHeight <= 0) {
                if (densityScale == -1) {
                    statusBarHeight = ScreenUtil.dpToPx(25);
                } else {
                    statusBarHeight = (int) (25 * densityScale + 0.5f);
                }
            }
        }
    }
}
