/*
 * Markwon editor handler that lays a clickable span over each parsed link's range. It forwards
 * clicks, with that link's url, to the OnClick passed to the constructor.
 */
package com.allero.timenote.business.editor.shared

import android.text.Editable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.editor.AbstractEditHandler
import io.noties.markwon.editor.PersistedSpans

/**
 * Makes the text of [text](url) clickable; a click hands the url to onClick.
 */
class LinkEditHandler(private val onClick: OnClick) : AbstractEditHandler<LinkSpan>() {

    interface OnClick {
        fun onClick(widget: View, link: String)
    }

    class EditLinkSpan(private val onClick: OnClick) : ClickableSpan() {
        /**
         * Starts empty and is set in handleMarkdownSpan just before the span is placed.
         */
        var link = ""
        override fun onClick(widget: View) {
            onClick.onClick(widget, link)
        }
    }

    override fun configurePersistedSpans(builder: PersistedSpans.Builder) {
        builder.persistSpan(EditLinkSpan::class.java) { EditLinkSpan(onClick) }
    }

    override fun handleMarkdownSpan(
        persistedSpans: PersistedSpans, editable: Editable, input: String,
        span: LinkSpan, spanStart: Int, spanTextLength: Int
    ) {
        // Clips end to the input length and skips the link when nothing is left to cover.
        val end = minOf(input.length, spanStart + spanTextLength)
        if (end <= spanStart) return
        // get() may hand back a span from an earlier pass, so its link is assigned anew each time
        // before the span is placed.
        val editLinkSpan = persistedSpans.get(EditLinkSpan::class.java)
        editLinkSpan.link = span.link
        editable.setSpan(editLinkSpan, spanStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun markdownSpanType() = LinkSpan::class.java
}
