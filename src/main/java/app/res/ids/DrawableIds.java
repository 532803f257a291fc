package app.res.ids;

// aapt resource value: 0x7f08005e

public final class DrawableIds {
	/**
	 * Each value must stay identical to the aapt-generated id used for lookup.
	 */
	public static final int avd_add_point = com.allero.timenote.R.drawable.avd_add_point; // was 0x7f08005e: type 0x08 is xml in this build

	// aapt resource value: 0x7f08005f
	public static final int avd_cancellable_to_clickable = com.allero.timenote.R.drawable.avd_cancellable_to_clickable; // was 0x7f08005f: type 0x08 is xml in this build

	// aapt resource value: 0x7f080060
	public static final int avd_clear_to_cancellable = com.allero.timenote.R.drawable.avd_clear_to_cancellable; // was 0x7f080060: type 0x08 is xml in this build

	// aapt resource value: 0x7f080061
	public static final int avd_remove_point = com.allero.timenote.R.drawable.avd_remove_point; // was 0x7f080061: type 0x08 is xml in this build
}
