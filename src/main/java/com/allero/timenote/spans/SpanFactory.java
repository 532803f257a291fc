package com.allero.timenote.spans;

import android.text.ParcelableSpan;

import java.util.regex.Matcher;

/**
 * Interface to allow callbacks to create span instances
 */
public interface SpanFactory {
    /**
     * Creates the span for a match.
     *
     * @param m            The matcher
     * @param matchNumber  The number of the match, starting with 0 and increasing
     *                     from left to right across the current document
     */
    ParcelableSpan createSpan(Matcher m, int matchNumber);
}
