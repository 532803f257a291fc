/*
 * Holds fixed int ids as static final constants of a final class; javac inlines each value into
 * every class that reads it, so changing one needs those readers recompiled.
 */
package app.ui.theme;

public final class DarkStyleIds {
	public static final int style1 = 2131886320;
	public static final int style2 = 2131886324;
	public static final int style3 = 2131886325;
	public static final int style4 = 2131886330;
	public static final int style5 = 2131886336;
	public static final int style6 = 2131886337;
	public static final int style7 = 2131886345;
	public static final int style8 = 2131886357;
	public static final int mode = 2131886358;
	public static final int dragging = 2131886404;
	public static final int style11 = 2131886405;
	public static final int style12 = 2131886449;
	public static final int style13 = 2131886678;
	public static final int style14 = 2131886681;
	public static final int style15 = 2131886888;
}
