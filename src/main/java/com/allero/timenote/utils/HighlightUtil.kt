/*
 * Colors text in a TextView, either every occurrence of a search string or one given range. The
 * color comes from AttrUtil.getColor with a fixed id. Both methods cast the view's context to
 * Activity.
 */
package com.allero.timenote.utils

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.allero.basework.util.AttrUtil

object HighlightUtil {

    /**
     * Scans forward from index and moves one past each match, so overlapping matches are all
     * colored: "aaa" with "aa" colors 0..2 and 1..3. If there is no match at all, the loop never
     * runs and the view keeps its text.
     */
    fun highlightAll(textView: TextView, originText: String, highlightText: String) {
        var indexOf = originText.indexOf(highlightText)
        val spannableString = SpannableString(originText)
        var index = 0
        while (index < originText.length && indexOf != -1) {
            indexOf = originText.indexOf(highlightText, index)
            if (indexOf != -1) {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        AttrUtil.getColor(
                            textView.context as Activity,
                            2130969912
                        )
                    ),
                    indexOf,
                    indexOf + highlightText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The view's text is set again after every span, and the last call shows them all.
                textView.setText(spannableString, TextView.BufferType.SPANNABLE)
                index = indexOf + 1
            }
        }
    }

    /**
     * Returns a colored copy of the view's current text without applying it. The start and end
     * indexes must lie within that text.
     */
    fun getHighLightSpan(textView: TextView, startIndex: Int, endIndex: Int): Spannable {
        val spannableString = SpannableString(textView.text)
        spannableString.setSpan(
            ForegroundColorSpan(
                AttrUtil.getColor(
                    textView.context as Activity,
                    2130969912
                )
            ),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

}
