/*
 * Underlines text in a given color and thickness by calling TextPaint's two-argument
 * setUnderlineText through reflection, and falls back to a plain underline when that call fails.
 */
package com.allero.timenote.spans.underline;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.text.style.UpdateAppearance;

import java.lang.reflect.Method;

public class ThickUnderlineSpan extends UnderlineSpan implements UpdateAppearance {

    private final int underlineColor;
    private final float underlineThickness;

    public ThickUnderlineSpan(int underlineColor, float underlineThickness) {
        this.underlineColor = underlineColor;
        this.underlineThickness = underlineThickness;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        try {
            // The method is looked up on every draw, and any exception from the lookup or the
            // invoke goes to the catch below.
            Method setMethod = TextPaint.class.getMethod("setUnderlineText",
                    int.class, float.class);
            setMethod.invoke(ds, underlineColor, underlineThickness);
        } catch (Exception e) {
            ds.setUnderlineText(true);
        }
    }
}
