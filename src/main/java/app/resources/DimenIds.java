/*
 * Int constants rising from 2131165193 to 2131165691 in declaration order, each a compile-time
 * constant that callers inline.
 */
package app.resources;

public final class DimenIds {
	public static final int Caption = 2131165193;
	public static final int Edge = 2131165194;
	public static final int Vertex = 2131165206;
	public static final int closePaint = 2131165207;
	public static final int instance = 2131165225;
	public static final int scalePaint = 2131165226;
	public static final int SpeechResultParser = 2131165238;
	public static final int downY = 2131165239;
	public static final int mode = 2131165243;
	public static final int dragging = 2131165244;
	/**
	 * Hex-suffixed names match their values: 0x7f07003d equals 2131165245, so changing one without
	 * the other makes the name misleading.
	 */
	public static final int dimen_7f07003d = 2131165245;
	public static final int dimen_7f0701f7 = 2131165687;
	public static final int dimen_7f0701f8 = 2131165688;
	public static final int dimen_7f0701fa = 2131165690;
	public static final int dimen_7f0701fb = 2131165691;
}
