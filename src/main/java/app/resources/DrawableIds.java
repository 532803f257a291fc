/*
 * Fixed int identifiers, all public static final compile-time constants, so every class that reads
 * them embeds the value at compile time and must be rebuilt to see a change. Values strictly
 * ascend down the class with no repeats, from 2131230735 to 2131230812, and stay in a range apart
 * from the other classes of this package. Several names also appear in AttrIds, LayoutIds and the
 * rest with different values, so static imports of two such classes make a bare name like Caption
 * ambiguous.
 */
package app.resources;

public final class DrawableIds {
	public static final int Caption = 2131230735;
	public static final int Edge = 2131230737;
	public static final int Vertex = 2131230738;
	public static final int closePaint = 2131230739;
	public static final int instance = 2131230742;
	public static final int scalePaint = 2131230743;
	public static final int SpeechResultParser = 2131230744;
	public static final int downY = 2131230745;
	public static final int mode = 2131230750;
	public static final int dragging = 2131230751;
	/**
	 * Each hex suffix equals its field's value: 0x7f080020 is 2131230752 and 0x7f08005c is
	 * 2131230812.
	 */
	public static final int drawable_7f080020 = 2131230752;
	public static final int drawable_7f080022 = 2131230754;
	public static final int drawable_7f080023 = 2131230755;
	public static final int drawable_7f080024 = 2131230756;
	public static final int drawable_7f080027 = 2131230759;
	public static final int drawable_7f080029 = 2131230761;
	public static final int drawable_7f08002a = 2131230762;
	public static final int drawable_7f08002c = 2131230764;
	public static final int drawable_7f08002d = 2131230765;
	/**
	 * TaskExecutor, 2131230766, sits by value between drawable_7f08002d and drawable_7f080034,
	 * keeping the ascending order intact.
	 */
	public static final int TaskExecutor = 2131230766;
	public static final int drawable_7f080034 = 2131230772;
	public static final int drawable_7f08003f = 2131230783;
	public static final int drawable_7f080040 = 2131230784;
	public static final int drawable_7f080041 = 2131230785;
	public static final int drawable_7f080042 = 2131230786;
	public static final int drawable_7f080043 = 2131230787;
	public static final int drawable_7f080049 = 2131230793;
	public static final int drawable_7f08004a = 2131230794;
	public static final int drawable_7f08004b = 2131230795;
	public static final int drawable_7f08004c = 2131230796;
	public static final int drawable_7f08004d = 2131230797;
	public static final int drawable_7f08004e = 2131230798;
	public static final int drawable_7f08004f = 2131230799;
	public static final int drawable_7f080050 = 2131230800;
	public static final int drawable_7f080051 = 2131230801;
	public static final int drawable_7f080052 = 2131230802;
	public static final int drawable_7f080054 = 2131230804;
	public static final int drawable_7f080055 = 2131230805;
	public static final int drawable_7f080056 = 2131230806;
	public static final int drawable_7f080057 = 2131230807;
	public static final int drawable_7f080058 = 2131230808;
	public static final int drawable_7f080059 = 2131230809;
	public static final int drawable_7f08005a = 2131230810;
	public static final int drawable_7f08005b = 2131230811;
	public static final int drawable_7f08005c = 2131230812;
}
