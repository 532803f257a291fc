/*
 * Makes text use one given Typeface both when it is measured and when it is drawn. If the paint's
 * earlier typeface had bold or italic that the new one lacks, the span fakes that style.
 * applyToMenuItem covers a menu title's full length with FontManager's typeface.
 */
package com.allero.timenote.font;

import app.font.FontManager;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.view.MenuItem;

public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    /**
     * Drawing and measuring both apply the typeface, so the measured width matches the glyphs that
     * are drawn.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Style bits present before but missing from tf, e.g. old BOLD_ITALIC (3) with new NORMAL
        // (0) gives 3, so both bold and italic are faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {

            // A negative skew slants glyphs rightward, imitating italic.
            paint.setTextSkewX(-0.25f);

        }

        paint.setTypeface(tf);
    }

    public static void applyToMenuItem(MenuItem item) {
        SpannableString spannableString = new SpannableString(item.getTitle());

        spannableString.setSpan(new CustomTypefaceSpan("", FontManager.instance().getTypeface()),
                0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(spannableString);
    }
}
