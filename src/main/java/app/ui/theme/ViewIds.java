package app.ui.theme;

public final class ConverterFactory {

	/**
	 * ImageAdapter looks up height and miscResId as view ids inside the LayoutIds.imageItem
	 * layout.
	 */
	public static final int miscResId = 2131296404;
	public static final int height = 2131296433;
	public static final int id3 = 2131297005;
	public static final int id4 = 2131297007;
	public static final int id5 = 2131297016;
	public static final int id6 = 2131297018;
}
