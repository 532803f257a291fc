package app.res.ids;

// aapt resource value: 0x7f0c00e9

public final class RawIds {
	/**
	 * Must match the aapt-generated id for this raw resource.
	 */
	public static final int raw1 = 0x7f0c00e9;
}
