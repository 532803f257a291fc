/*
 * Groups six fixed integer constants; as static final primitives, they are inlined into compiled
 * callers.
 */
package app.res.id;

public final class ResourceIds {
    public static final int scalePaint = 2131296260;
    public static final int Caption = 2131296261;
    public static final int Edge = 2131296262;
    public static final int Vertex = 2131296734;
    public static final int instance = 2131296735;
    public static final int closePaint = 2131296736;
}
