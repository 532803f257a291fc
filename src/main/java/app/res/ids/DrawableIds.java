package app.res.ids;

// aapt resource value: 0x7f08005e

public final class DrawableIds {
	/**
	 * Each value must stay identical to the aapt-generated id used for lookup.
	 */
	public static final int drawable1 = 0x7f08005e;

	// aapt resource value: 0x7f08005f
	public static final int drawable2 = 0x7f08005f;

	// aapt resource value: 0x7f080060
	public static final int drawable3 = 0x7f080060;

	// aapt resource value: 0x7f080061
	public static final int drawable4 = 0x7f080061;
}
