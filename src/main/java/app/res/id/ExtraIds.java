/*
 * Holds one fixed integer constant, EXTRA_ID, for use elsewhere.
 */
package app.res.id;

public final class ExtraIds {
    public static final int EXTRA_ID = 2131492946;
}
