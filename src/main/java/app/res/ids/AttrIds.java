package app.res.ids;

// aapt resource value: 0x7f010022

public final class AttrIds {
	/**
	 * Must equal the id aapt generated; a hand-edited value breaks lookups.
	 */
	public static final int themeAttr = 0x7f010022;
}
