package lib.attr;

/**
 * ATTRS holds one attribute id, and ATTR_INDEX must stay within its length.
 */
public final class AttrIds {

    // Index of the single attribute within ATTRS
    public static final int ATTR_INDEX = 0;
    public static final int[] ATTRS = new int[]{16842948};
}
