/*
 * Adds nothing to ColorScheme, so it has exactly the same default colors.
 */
package com.allero.timenote.spans.colors;

public class DefaultColorScheme extends ColorScheme {
}
