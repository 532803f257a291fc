/*
 * Int identifiers held as inlined compile-time constants, ascending from 2131492864 for Caption up
 * to 2131493120, the highest value in the package.
 */
package app.resources;

public final class ViewIds {
	public static final int Caption = 2131492864;
	public static final int Edge = 2131492866;
	public static final int Vertex = 2131492867;
	public static final int closePaint = 2131492869;
	public static final int instance = 2131492870;
	public static final int scalePaint = 2131492871;
	public static final int SpeechResultParser = 2131492875;
	public static final int downY = 2131492876;
	public static final int mode = 2131492877;
	public static final int dragging = 2131492878;
	/**
	 * The hex suffix of each such name is its value, as 0x7f0c000f equals 2131492879. TaskExecutor
	 * below keeps the ascending order between 2131492888 and 2131492891, and the last field jumps
	 * to 0x7f0c0100.
	 */
	public static final int view_7f0c000f = 2131492879;
	public static final int view_7f0c0010 = 2131492880;
	public static final int view_7f0c0011 = 2131492881;
	public static final int view_7f0c0012 = 2131492882;
	public static final int view_7f0c0013 = 2131492883;
	public static final int view_7f0c0015 = 2131492885;
	public static final int view_7f0c0016 = 2131492886;
	public static final int view_7f0c0017 = 2131492887;
	public static final int view_7f0c0018 = 2131492888;
	public static final int TaskExecutor = 2131492889;
	public static final int view_7f0c001b = 2131492891;
	public static final int view_7f0c0100 = 2131493120;
}
