/*
 * Holds one int compile-time constant, Caption, which is inlined wherever it is read.
 */
package app.resources;

public final class BoolIds {
	public static final int Caption = 2131034112;
}
