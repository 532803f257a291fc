/*
 * Markwon editor handler that covers each parsed heading's full line with a persisted span of the
 * class for its level. init captures the theme that the factories in configurePersistedSpans pass
 * to each level's constructor, so it must run before spans are built.
 */
package com.allero.timenote.business.editor.shared

import android.text.Editable
import android.text.Spanned
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.HeadingSpan
import io.noties.markwon.editor.AbstractEditHandler
import io.noties.markwon.editor.PersistedSpans

/**
 * Styles the whole heading line, "#" markers included, at the heading's level.
 */
class HeadingEditHandler : AbstractEditHandler<HeadingSpan>() {
    private lateinit var theme: MarkwonTheme

    // Persisted spans are reused by class, so each level has a class of its own.
    class Level1(theme: MarkwonTheme) : HeadingSpan(theme, 1)
    class Level2(theme: MarkwonTheme) : HeadingSpan(theme, 2)
    class Level3(theme: MarkwonTheme) : HeadingSpan(theme, 3)
    class Level4(theme: MarkwonTheme) : HeadingSpan(theme, 4)
    class Level5(theme: MarkwonTheme) : HeadingSpan(theme, 5)
    class Level6(theme: MarkwonTheme) : HeadingSpan(theme, 6)

    /**
     * Index i holds the class for level i + 1, and handleMarkdownSpan's lookup depends on that
     * order.
     */
    private val levels = listOf(
        Level1::class.java, Level2::class.java, Level3::class.java,
        Level4::class.java, Level5::class.java, Level6::class.java
    )

    override fun init(markwon: Markwon) {
        theme = markwon.configuration().theme()
    }

    override fun configurePersistedSpans(builder: PersistedSpans.Builder) {
        // All six classes are registered, and each is built by reflection through its public
        // MarkwonTheme constructor.
        levels.forEach { type ->
            @Suppress("UNCHECKED_CAST")
            builder.persistSpan(type as Class<HeadingSpan>) { type.getConstructor(MarkwonTheme::class.java).newInstance(theme) }
        }
    }

    override fun handleMarkdownSpan(
        persistedSpans: PersistedSpans, editable: Editable, input: String,
        span: HeadingSpan, spanStart: Int, spanTextLength: Int
    ) {
        val start = input.lastIndexOf('\n', spanStart - 1) + 1
        // A heading on the last line has no trailing newline, so end falls back to the input
        // length.
        val end = input.indexOf('\n', spanStart).let { if (it == -1) input.length else it }
        // The level is clamped to 1..6 before indexing. For example, level 3 selects levels[2],
        // and a level of 9 falls to Level6.
        editable.setSpan(
            persistedSpans.get(levels[span.level.coerceIn(1, 6) - 1]), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun markdownSpanType() = HeadingSpan::class.java
}
