/*
 * Holds int identifiers as compile-time constants that are inlined into callers, so a changed
 * value reaches them only on recompilation. The values climb strictly through the class, from
 * 2131296313 to 2131297096, with wide gaps such as 2131296507 to 2131296522, and no two fields
 * share a value. As compile-time values they can serve as case labels in a switch, where two
 * labels with the same value would fail compilation.
 */
package app.resources;

public final class LayoutIds {
	public static final int Caption = 2131296313;
	public static final int Edge = 2131296314;
	public static final int Vertex = 2131296315;
	public static final int closePaint = 2131296318;
	public static final int instance = 2131296319;
	public static final int scalePaint = 2131296321;
	public static final int SpeechResultParser = 2131296325;
	public static final int downY = 2131296327;
	public static final int mode = 2131296328;
	public static final int dragging = 2131296332;
	/**
	 * Hex-suffixed names spell their own value: 0x7f090055 is 2131296341 and 0x7f090348 is
	 * 2131297096, so renaming or renumbering one alone breaks the match.
	 */
	public static final int layout_7f090055 = 2131296341;
	public static final int layout_7f09007f = 2131296383;
	public static final int layout_7f0900b8 = 2131296440;
	public static final int layout_7f0900ba = 2131296442;
	public static final int layout_7f0900ca = 2131296458;
	public static final int layout_7f0900cb = 2131296459;
	public static final int layout_7f0900d1 = 2131296465;
	public static final int layout_7f0900d2 = 2131296466;
	public static final int layout_7f0900fb = 2131296507;
	/**
	 * TaskExecutor, 2131296522, lies in value between layout_7f0900fb and layout_7f09012c, as its
	 * position implies.
	 */
	public static final int TaskExecutor = 2131296522;
	public static final int layout_7f09012c = 2131296556;
	public static final int layout_7f09013a = 2131296570;
	public static final int layout_7f090166 = 2131296614;
	public static final int layout_7f0901dc = 2131296732;
	public static final int layout_7f090212 = 2131296786;
	public static final int layout_7f09025f = 2131296863;
	public static final int layout_7f0902af = 2131296943;
	public static final int layout_7f0902b0 = 2131296944;
	public static final int layout_7f0902b1 = 2131296945;
	public static final int layout_7f0902b7 = 2131296951;
	public static final int layout_7f0902b8 = 2131296952;
	public static final int layout_7f0902b9 = 2131296953;
	public static final int layout_7f0902ba = 2131296954;
	public static final int layout_7f0902bb = 2131296955;
	public static final int layout_7f0902bc = 2131296956;
	public static final int layout_7f0902bd = 2131296957;
	public static final int layout_7f0902be = 2131296958;
	public static final int layout_7f0902cb = 2131296971;
	public static final int layout_7f0902dc = 2131296988;
	public static final int layout_7f0902e0 = 2131296992;
	public static final int layout_7f0902ff = 2131297023;
	public static final int layout_7f090300 = 2131297024;
	public static final int layout_7f090326 = 2131297062;
	public static final int layout_7f090327 = 2131297063;
	public static final int layout_7f090338 = 2131297080;
	public static final int layout_7f090339 = 2131297081;
	public static final int layout_7f090340 = 2131297088;
	public static final int layout_7f090348 = 2131297096;
}
