/*
 * Holds one int id constant, inlined by javac into its readers.
 */
package app.ui.theme;

public final class ThemeIds {
	public static final int theme = 2130968795;
}
