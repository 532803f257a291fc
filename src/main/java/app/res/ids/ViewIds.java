package app.res.ids;

// aapt resource value: 0x7f090084

public final class ViewIds {
	/**
	 * Each constant must equal the id aapt assigned to that view. A view looked up by a stale or
	 * hand-edited number is either not found or is a different view.
	 */
	public static final int view1 = 0x7f090084;

	// aapt resource value: 0x7f0900a3
	public static final int view2 = 0x7f0900a3;

	// aapt resource value: 0x7f0900fc
	public static final int view3 = 0x7f0900fc;

	// aapt resource value: 0x7f090118
	public static final int view4 = 0x7f090118;

	// aapt resource value: 0x7f09011f
	public static final int view5 = 0x7f09011f;

	// aapt resource value: 0x7f090246
	public static final int view6 = 0x7f090246;

	// aapt resource value: 0x7f090253
	public static final int view7 = 0x7f090253;

	// aapt resource value: 0x7f09026e
	public static final int view8 = 0x7f09026e;

	// aapt resource value: 0x7f09026f
	public static final int view9 = 0x7f09026f;

	// aapt resource value: 0x7f090270
	public static final int view10 = 0x7f090270;

	// aapt resource value: 0x7f090271
	public static final int view11 = 0x7f090271;

	// aapt resource value: 0x7f090272
	public static final int view12 = 0x7f090272;

	// aapt resource value: 0x7f0902c8
	public static final int view13 = 0x7f0902c8;

	// aapt resource value: 0x7f0902d3
	public static final int view14 = 0x7f0902d3;

	// aapt resource value: 0x7f090334
	public static final int view15 = 0x7f090334;

	// aapt resource value: 0x7f09036b
	public static final int view16 = 0x7f09036b;

	// aapt resource value: 0x7f090395
	public static final int view17 = 0x7f090395;
}
