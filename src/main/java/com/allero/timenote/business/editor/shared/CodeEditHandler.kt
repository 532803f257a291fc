/*
 * Markwon editor handler that, for each inline-code span the parser reports, finds the
 * backtick-delimited run at that offset and places a persisted CodeSpan over it. The span factory
 * reads the theme captured in init, so init must come before span creation.
 */
package com.allero.timenote.business.editor.shared

import android.text.Editable
import android.text.Spanned
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.CodeSpan
import io.noties.markwon.editor.AbstractEditHandler
import io.noties.markwon.editor.MarkwonEditorUtils
import io.noties.markwon.editor.PersistedSpans

/**
 * Styles inline `code`, backticks included.
 */
class CodeEditHandler : AbstractEditHandler<CodeSpan>() {
    private lateinit var theme: MarkwonTheme

    override fun init(markwon: Markwon) {
        theme = markwon.configuration().theme()
    }

    override fun configurePersistedSpans(builder: PersistedSpans.Builder) {
        builder.persistSpan(CodeSpan::class.java) { CodeSpan(theme) }
    }

    override fun handleMarkdownSpan(
        persistedSpans: PersistedSpans, editable: Editable, input: String,
        span: CodeSpan, spanStart: Int, spanTextLength: Int
    ) {
        // When findDelimited finds no backtick pair at spanStart, it returns null and the text
        // stays unstyled.
        val match = MarkwonEditorUtils.findDelimited(input, spanStart, "`") ?: return
        editable.setSpan(
            persistedSpans.get(CodeSpan::class.java), match.start(), match.end(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun markdownSpanType() = CodeSpan::class.java
}
