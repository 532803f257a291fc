/*
 * Markwon editor handler that, for each parsed strikethrough, finds the "~~"-delimited run
 * starting at the span offset and covers it with a persisted StrikethroughSpan.
 */
package com.allero.timenote.business.editor.shared

import android.text.Editable
import android.text.Spanned
import android.text.style.StrikethroughSpan
import io.noties.markwon.editor.AbstractEditHandler
import io.noties.markwon.editor.MarkwonEditorUtils
import io.noties.markwon.editor.PersistedSpans

/**
 * Strikes through ~~text~~, delimiters included.
 */
class StrikethroughEditHandler : AbstractEditHandler<StrikethroughSpan>() {
    override fun configurePersistedSpans(builder: PersistedSpans.Builder) {
        // StrikethroughSpan takes no theme, so this handler captures nothing in init.
        builder.persistSpan(StrikethroughSpan::class.java) { StrikethroughSpan() }
    }

    override fun handleMarkdownSpan(
        persistedSpans: PersistedSpans, editable: Editable, input: String,
        span: StrikethroughSpan, spanStart: Int, spanTextLength: Int
    ) {
        // When there is no "~~" pair at spanStart, the result is null and the text is left
        // unstyled.
        val match = MarkwonEditorUtils.findDelimited(input, spanStart, "~~") ?: return
        editable.setSpan(
            persistedSpans.get(StrikethroughSpan::class.java), match.start(), match.end(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun markdownSpanType() = StrikethroughSpan::class.java
}
