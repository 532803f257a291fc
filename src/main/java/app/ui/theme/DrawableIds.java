/*
 * Names drawable resource ids as compile-time constants; ImageAdapter passes selectedMark to
 * setImageResource for the chosen cell.
 */
package app.ui.theme;

public final class DrawableIds {

	/**
	 * Shown on the mark view of the selected position only; every other position gets a null
	 * drawable instead.
	 */
	public static final int selectedMark = 2131230935;
	public static final int drawable2 = 2131231099;
	public static final int drawable3 = 2131231100;
	public static final int drawable4 = 2131231101;
	public static final int drawable5 = 2131231103;
	public static final int drawable6 = 2131231104;
	public static final int drawable7 = 2131231105;
	public static final int drawable8 = 2131231106;
	public static final int drawable9 = 2131231107;
	public static final int drawable10= 2131231108;
	public static final int drawable11 = 2131231109;
	public static final int drawable12 = 2131231110;
	public static final int drawable13 = 2131231111;
	public static final int drawable14 = 2131231112;
}
