package app.ui.theme;

public final class LayoutIds {

	/**
	 * Inflated once per new grid cell; it must contain views with ids ViewIds.image and
	 * ViewIds.mark.
	 */
	public static final int imageItem = 2131492948;
	public static final int layout2 = 2131492977;
	public static final int layout3 = 2131493137;
}
