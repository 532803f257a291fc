/*
 * Each constant compiles its regex once, as the enum loads, and shares the compiled Pattern
 * through its pattern field.
 */
package com.allero.timenote.spans;

import java.util.regex.Pattern;

/**
 * The markdown elements that MarkdownRenderer highlights, each with the regex that finds it.
 */
public enum MarkdownToken {
    HEADING_SIMPLE("(?m)^#{1,6}\\s.*$"),
    LINK("!?\\[[^\\]\\n]*\\]\\([^)\\n]*\\)|https?://\\S+"),
    LIST_UNORDERED("(?m)^\\s*[-*+]\\s"),
    LIST_ORDERED("(?m)^\\s*\\d+\\.\\s"),
    DOUBLESPACE_LINE_ENDING("(?m)^.*\\S {2,}$"),
    /**
     * The backreference makes both markers the same, so **a** and __a__ match but **a__ does not.
     * No space may sit just inside the markers.
     */
    BOLD("(\\*\\*|__)(?=\\S)(.+?)(?<=\\S)\\1"),
    ITALICS("(?<![*_])([*_])(?=[^\\s*_])(.+?)(?<=[^\\s*_])\\1(?![*_])"),
    QUOTATION("(?m)^\\s*>.*$"),
    STRIKETHROUGH("~~(?=\\S)(.+?)(?<=\\S)~~"),
    CODE("(?s)```.*?```|`[^`\\n]+`");

    public final Pattern pattern;

    MarkdownToken(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
