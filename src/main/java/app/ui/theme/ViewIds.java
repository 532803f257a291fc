package app.ui.theme;

public final class ViewIds {

	/**
	 * ImageAdapter looks up image and mark as view ids inside the LayoutIds.imageItem
	 * layout.
	 */
	public static final int mark = 2131296404;
	public static final int image = 2131296433;
	public static final int id3 = 2131297005;
	public static final int id4 = 2131297007;
	public static final int id5 = 2131297016;
	public static final int id6 = 2131297018;
}
