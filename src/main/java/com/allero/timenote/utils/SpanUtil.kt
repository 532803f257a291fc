/*
 * Returns a copy of text colored from start to end, exclusive at both edges. Indexes outside the
 * text make setSpan throw.
 */
package com.allero.timenote.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

class SpanUtil {
    fun spanText(text: String, color: Int, start: Int, end: Int): Spannable? {
        val ssb: Spannable = SpannableString(text)
        ssb.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }
}
