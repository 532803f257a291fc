/*
 * Maps names to fixed int identifiers, all held as public static final compile-time constants,
 * with no methods or state. Java inlines such constants into every class that reads them, so a
 * changed value reaches those classes only after they are recompiled. Values rise strictly in
 * declaration order and none repeats, though gaps are common, such as 2130968588 to 2130968600.
 * These are the smallest values in the package; every value here is below any value in BoolIds,
 * ColorIds and the other sibling classes.
 */
package app.resources;

public final class AttrIds {
	public static final int Caption = 2130968578;
	public static final int Edge = 2130968579;
	public static final int Vertex = 2130968581;
	public static final int closePaint = 2130968582;
	public static final int instance = 2130968583;
	public static final int scalePaint = 2130968584;
	public static final int SpeechResultParser = 2130968585;
	public static final int downY = 2130968586;
	public static final int mode = 2130968588;
	public static final int dragging = 2130968600;
	/**
	 * For each field named with a hexadecimal suffix, that suffix equals the field's value:
	 * 0x7f04001a is 2130968602. Changing a value without its name, or the name without its value,
	 * breaks this match.
	 */
	public static final int attr_7f04001a = 2130968602;
	public static final int attr_7f04001c = 2130968604;
	public static final int attr_7f04001f = 2130968607;
	public static final int attr_7f040020 = 2130968608;
	public static final int attr_7f040027 = 2130968615;
	public static final int attr_7f040028 = 2130968616;
	public static final int attr_7f040029 = 2130968617;
	public static final int attr_7f04004c = 2130968652;
	public static final int attr_7f04008e = 2130968718;
	/**
	 * TaskExecutor keeps the ascending order, falling between 2130968718 and 2130968795.
	 */
	public static final int TaskExecutor = 2130968738;
	public static final int attr_7f0400db = 2130968795;
	public static final int attr_7f0400dd = 2130968797;
	public static final int attr_7f0400de = 2130968798;
	public static final int attr_7f0400df = 2130968799;
	public static final int attr_7f0400e0 = 2130968800;
	public static final int attr_7f0400e8 = 2130968808;
	public static final int attr_7f0400ef = 2130968815;
	public static final int attr_7f040161 = 2130968929;
	public static final int attr_7f040177 = 2130968951;
	public static final int attr_7f040178 = 2130968952;
	public static final int attr_7f04017f = 2130968959;
	public static final int attr_7f0401ed = 2130969069;
	public static final int attr_7f0401fc = 2130969084;
	public static final int attr_7f04027c = 2130969212;
	public static final int attr_7f04027d = 2130969213;
	public static final int attr_7f040327 = 2130969383;
	public static final int attr_7f04033c = 2130969404;
	public static final int attr_7f040352 = 2130969426;
	public static final int attr_7f040354 = 2130969428;
	public static final int attr_7f040377 = 2130969463;
	public static final int attr_7f04037a = 2130969466;
	public static final int attr_7f0403be = 2130969534;
	public static final int attr_7f0403e7 = 2130969575;
	public static final int attr_7f040424 = 2130969636;
	public static final int attr_7f040451 = 2130969681;
	public static final int attr_7f040452 = 2130969682;
}
