/*
 * Renders markdown to HTML with commonmark. It uses one shared parser and one shared renderer,
 * both built once with the tables, autolink, strikethrough and ins extensions.
 */
package com.allero.markdown.util

import org.commonmark.Extension
import org.commonmark.ext.autolink.AutolinkExtension
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.ext.ins.InsExtension
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

object MarkdownToHtmlUtil {

    lateinit var parser: Parser
    lateinit var renderer: HtmlRenderer

    init {

        // Both builders get the same extension list, so nodes that the extensions parse can also
        // be rendered.
        val extensions = listOf<Extension>(
            TablesExtension.create(), AutolinkExtension.create(),
            StrikethroughExtension.create(), InsExtension.create()
        )

        parser = Parser.builder()
            .extensions(extensions).build()
        renderer = HtmlRenderer.builder()
            .extensions(extensions).build()
    }

    fun convert(markdown: String): String {
        return renderer.render(parser.parse(markdown))
    }
}
