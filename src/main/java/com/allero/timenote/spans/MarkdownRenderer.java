package com.allero.timenote.spans;

import android.graphics.Typeface;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineBackgroundSpan;
import android.text.style.LineHeightSpan;
import android.text.style.ParagraphStyle;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;

import com.allero.timenote.spans.colors.ColorScheme;
import com.allero.timenote.spans.underline.ThickUnderlineSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A helper class that adds the required Spans to markdown text based
 * on a color scheme and the supplied regex patterns.
 */
public class MarkdownRenderer {
    /**
     * Colors are read from this scheme on every format call, so changes to its public fields show
     * up on the next format.
     */
    private ColorScheme colorScheme;

    public MarkdownRenderer(ColorScheme clScheme) {
        this.colorScheme = clScheme;
    }

    /**
     * utility method to remove all instances of a span class and type
     *
     * @param spannable A spannable string
     * @param spanClass characterStyle to remove
     * @param <T>       class type of style to remove
     */
    private static <T extends CharacterStyle> void removeCharacterSpans(Spannable spannable, Class<T> spanClass) {
        // getSpans also returns subclasses of spanClass, so removing a class strips every span
        // that extends it.
        T[] spans = spannable.getSpans(0, spannable.length(), spanClass);
        // Works on the array snapshot from getSpans, so removing spans one by one does not disturb
        // the loop. An empty array removes nothing.
        for (int i = spans.length; i > 0; i--) {
            spannable.removeSpan(spans[i - 1]);
        }
    }

    /**
     * utility method to remove all instances of a span class and type
     *
     * @param spannable   A spannable string
     * @param spanClasses paragraphStyle to remove
     * @param <T>         class type of style to remove
     */
    private static <T extends ParagraphStyle> void removeParagraphSpans(Spannable spannable, Class<T> spanClasses) {
        // Same as removeCharacterSpans, but bounded to ParagraphStyle types.
        T[] spans = spannable.getSpans(0, spannable.length(), spanClasses);
        for (int i = spans.length; i > 0; i--) {
            spannable.removeSpan(spans[i - 1]);
        }
    }

    /**
     * Clears all the styling spans from any spannable string
     *
     * @param spannable A spannable string
     */
    public static void clearStyles(Spannable spannable) {
        //Clear any styling from textspans
        removeCharacterSpans(spannable, TextAppearanceSpan.class);
        removeCharacterSpans(spannable, ForegroundColorSpan.class);
        removeCharacterSpans(spannable, BackgroundColorSpan.class);
        removeCharacterSpans(spannable, StrikethroughSpan.class);
        removeCharacterSpans(spannable, RelativeSizeSpan.class);
        removeCharacterSpans(spannable, StyleSpan.class);
        removeCharacterSpans(spannable, TypefaceSpan.class);
        removeCharacterSpans(spannable, ThickUnderlineSpan.class);
        // Line-level spans implement ParagraphStyle rather than CharacterStyle, so they go through
        // the paragraph helper.
        removeParagraphSpans(spannable, android.text.style.LineBackgroundSpan.class);
        removeParagraphSpans(spannable, LineHeightSpan.class);
    }

    /**
     * Applies {@link android.text.style.BackgroundColorSpan} to the specified {@link Pattern}
     *
     * @param spannable  the string to apply the spans to
     * @param pattern The pattern to match against
     * @param color   The color for the span
     * @param groups  This is the regex groups to be captured if elements also
     *                fully match another pattern, otherwise, zero.
     */
    protected static void applyBackgroundColor(final Spannable spannable, final Pattern pattern, final int color, final int... groups) {
        applySpans(spannable, pattern, new SpanFactory() {
            @Override
            public ParcelableSpan createSpan(Matcher m, int matchNumber) {
                // A new span per match is required; setting one span instance again moves it
                // rather than copying it.
                return new BackgroundColorSpan(color);
            }
        }, groups);
    }

    /**
     * Applies {@link android.text.style.ForegroundColorSpan} to the specified {@link Pattern}
     *
     * @param spannable  the string to apply the spans to
     * @param pattern The pattern to match against
     * @param color   The color for the span
     * @param groups  This is the regex groups to be captured if elements also
     *                fully match another pattern, otherwise, zero.
     */
    protected static void applyForegroundColor(final Spannable spannable, final Pattern pattern, final int color, final int... groups) {
        applySpans(spannable, pattern, new SpanFactory() {
            @Override
            public ParcelableSpan createSpan(Matcher m, int matchNumber) {
                return new ForegroundColorSpan(color);
            }
        }, groups);
    }

    /**
     * Applies {@link android.text.style.TypefaceSpan} to the specified {@link Pattern}
     *
     * @param spannable  the string to apply the spans to
     * @param pattern The pattern to match against
     * @param groups  This is the regex groups to be captured if elements also
     *                fully match another pattern, otherwise, zero.
     */
    protected static void applyMonospace(Spannable spannable, Pattern pattern, final int... groups) {
        // "monospace" is a generic family name that TypefaceSpan resolves to the system
        // fixed-width font.
        final String FONTFAMILY_MONOSPACE = "monospace";
        applyTypeface(spannable, pattern, FONTFAMILY_MONOSPACE, groups);
    }

    /**
     * Lets a callback create a span for each match
     *
     * @param spannable  the text to search and apply to
     * @param pattern The pattern to match against
     * @param creator The callback for creating the span
     * @param groups  This is the regex groups to be captured if elements also
     *                fully match another pattern, otherwise, zero.
     */
    protected static void applySpans(Spannable spannable, Pattern pattern, SpanFactory creator, final int... groups) {
        //if no group given, use group 0
        int[] mgroups = groups;
        // Null or empty groups fall back to group 0, the whole match.
        if (groups == null || groups.length < 1)
            mgroups = new int[]{0};

        // The matcher reads the spannable as a CharSequence, so match offsets are valid span
        // offsets.
        Matcher m = pattern.matcher(spannable);
        // matchNumber counts every find, including matches for which the factory returns null.
        for (int matchNumber = 0; m.find(); matchNumber++) {
            ParcelableSpan span = creator.createSpan(m, matchNumber);
            // A null span skips this match for all groups.
            if (span != null) {
                for (int i : mgroups) {
                    // Group 0 is always allowed. A group index above groupCount is skipped without
                    // error.
                    if ((i == 0) || (i <= m.groupCount())) {
                        int start = m.start(i);
                        int end = m.end(i);
                        // Logs the full text on every match.
                        Log.d("createSpanForMatches", "start = " + start + "  end = " + end + " span = " + spannable + "---");
                        // Example: a match at 4 with end 14 whose text ends in two spaces gives
                        // valid 8, so the span covers 4 to 12.
                        int valid = spannable.toString().substring(start, end).trim().length();
                        // the span only covers the trimmed length of the match
                        spannable.setSpan(span, start, start + valid, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

        }


    }

    /**
     * Applies {@link android.text.style.StrikethroughSpan} to the specified {@link Pattern}
     *
     * @param spannable  the string to apply the spans to
     * @param pattern The pattern to match against
     * @param groups  This is the regex groups to be captured if elements also
     *                fully match another pattern, otherwise, zero.
     */
    protected static void applyStrikethrough(Spannable spannable, Pattern pattern, final int... groups) {
        applySpans(spannable, pattern, new SpanFactory() {
            @Override
            public ParcelableSpan createSpan(Matcher m, int matchNumber) {
                return new StrikethroughSpan();
            }
        }, groups);
    }

    /**
     * Applies {@link android.text.style.StyleSpan} to the specified {@link Pattern}
     *
     * @param spannable  the string to apply the spans to
     * @param pattern The pattern to match against
     * @param style   The style to apply, such as {@link Typeface#BOLD} or {@link Typeface#ITALIC}
     * @param groups  This is the regex groups to be captured if elements also
     *                fully match another pattern, otherwise, zero.
     */
    protected static void applyStyle(final Spannable spannable, Pattern pattern, final int style, final int... groups) {
        // Spans always cover group 0, the whole match.
        applySpans(spannable, pattern, new SpanFactory() {
            @Override
            public ParcelableSpan createSpan(Matcher m, int matchNumber) {
                return new StyleSpan(style);
            }
        });
    }

    /**
     * Applies {@link android.text.style.TypefaceSpan} to the specified {@link Pattern}
     *
     * @param spannable  the string to apply the spans to
     * @param pattern The pattern to match against
     * @param groups  This is the regex groups to be captured if elements also
     *                fully match another pattern, otherwise, zero.
     */
    protected static void applyTypeface(Spannable spannable, Pattern pattern, final String type, final int... groups) {
        applySpans(spannable, pattern, new SpanFactory() {
            @Override
            public ParcelableSpan createSpan(Matcher m, int matchNumber) {
                return new TypefaceSpan(type);
            }
        }, groups);
    }

    /**
     * Formats and prettifies the spannable style
     *
     * @param spannable the string to apply the spans to
     * @return the same string as a {@link Spannable}, with applied markdown styles
     */
    public Spannable format(Spannable spannable) {
        //Return if the string has no length
        if (spannable.length() == 0)
            return spannable;
        // 清除所有的Style
        clearStyles(spannable);

        //紧凑的标题
        applyForegroundColor(spannable, MarkdownToken.HEADING_SIMPLE.pattern, colorScheme.headingColor);

        //链接
        applyForegroundColor(spannable, MarkdownToken.LINK.pattern, colorScheme.linkColor);

        //无序列表
        applyForegroundColor(spannable, MarkdownToken.LIST_UNORDERED.pattern, colorScheme.listColor);

        //有序列表
        applyForegroundColor(spannable, MarkdownToken.LIST_ORDERED.pattern, colorScheme.listColor);

        //换行（通常是2个空格）
        applyBackgroundColor(spannable, MarkdownToken.DOUBLESPACE_LINE_ENDING.pattern, colorScheme.codeColor);

        //粗体
        applyStyle(spannable, MarkdownToken.BOLD.pattern, Typeface.BOLD);

        //斜体
        applyStyle(spannable, MarkdownToken.ITALICS.pattern, Typeface.ITALIC);

        //引用
        applyForegroundColor(spannable, MarkdownToken.QUOTATION.pattern, colorScheme.quoteColor);

        //文字删除线
        applyStrikethrough(spannable, MarkdownToken.STRIKETHROUGH.pattern);

        // 应用代码颜色
        applyMonospace(spannable, MarkdownToken.CODE.pattern);
        // The CODE pattern runs twice, once for the font and once for the background. Both passes
        // find the same matches.
        applyBackgroundColor(spannable, MarkdownToken.CODE.pattern, colorScheme.codeColor);


        // Returns the instance passed in, now carrying the new spans. Earlier spans were cleared
        // first, so repeated calls do not stack styles.
        return spannable;
    }
}
