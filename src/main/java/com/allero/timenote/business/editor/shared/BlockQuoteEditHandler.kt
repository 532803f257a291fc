/*
 * Markwon editor handler that keeps a BlockQuoteSpan on quoted text while the markdown is edited.
 * init must run before any span is built, because the span factory registered in
 * configurePersistedSpans reads the captured theme.
 */
package com.allero.timenote.business.editor.shared

import android.text.Editable
import android.text.Spanned
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.BlockQuoteSpan
import io.noties.markwon.editor.AbstractEditHandler
import io.noties.markwon.editor.PersistedSpans

/**
 * Draws the quote margin from the start of the quote's first line ("> ") to the end of its text.
 */
class BlockQuoteEditHandler : AbstractEditHandler<BlockQuoteSpan>() {
    private lateinit var theme: MarkwonTheme

    override fun init(markwon: Markwon) {
        theme = markwon.configuration().theme()
    }

    override fun configurePersistedSpans(builder: PersistedSpans.Builder) {
        builder.persistSpan(BlockQuoteSpan::class.java) { BlockQuoteSpan(theme) }
    }

    override fun handleMarkdownSpan(
        persistedSpans: PersistedSpans, editable: Editable, input: String,
        span: BlockQuoteSpan, spanStart: Int, spanTextLength: Int
    ) {
        // With no earlier newline, lastIndexOf gives -1 and start becomes 0. A newline at index 3
        // gives start 4.
        val start = input.lastIndexOf('\n', spanStart - 1) + 1
        // End is clipped to the input length, and an empty or reversed range places no span.
        val end = minOf(input.length, spanStart + spanTextLength)
        if (end <= start) return
        editable.setSpan(
            persistedSpans.get(BlockQuoteSpan::class.java), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun markdownSpanType() = BlockQuoteSpan::class.java
}
