/*
 * Eight int constants ascending from 2131099653 to 2131099672. Names shared with sibling classes
 * carry different values here, so references need the class name to pick the right one.
 */
package app.resources;

public final class ColorIds {
	public static final int Caption = 2131099653;
	public static final int Edge = 2131099654;
	public static final int Vertex = 2131099667;
	public static final int closePaint = 2131099668;
	public static final int instance = 2131099669;
	public static final int scalePaint = 2131099670;
	public static final int SpeechResultParser = 2131099671;
	public static final int downY = 2131099672;
}
