package app.res.ids;

// aapt resource value: 0x7f010022

public final class AttrIds {
	/**
	 * Must equal the id aapt generated; a hand-edited value breaks lookups.
	 */
	public static final int shake = com.allero.timenote.R.anim.shake; // was 0x7f010022: type 0x01 is attr in this build
}
