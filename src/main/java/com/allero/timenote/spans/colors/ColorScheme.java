/*
 * Holds the ARGB colors MarkdownRenderer uses for headings, links, lists, quotes and code
 * backgrounds; the fields are public and can be changed after construction.
 */
package com.allero.timenote.spans.colors;

public class ColorScheme {
    /**
     * 标题颜色
     */
    public int headingColor = 0xFFEF6D00;
    /**
     * 链接颜色
     */
    public int linkColor = 0xFF1EA3FE;
    /**
     * 列表颜色
     */
    public int listColor = 0xFFDAA521;
    /**
     * 引用颜色
     */
    public int quoteColor = 0xFF88B04C;
    /**
     * 代码背景色
     */
    public int codeColor = 0xFF8C8C8C;
}
