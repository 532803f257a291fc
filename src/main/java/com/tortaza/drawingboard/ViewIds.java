/*
 * Collects the painting board's view ids as named constants, each one equal to the R.id entry it
 * copies. Code can refer to the views by these names instead of using R.id directly, while the ids
 * themselves still come from the layout resources.
 */
package com.tortaza.drawingboard;

/**
 * View ids of the painting board, as the hand-made bindings name them.
 */
public final class ViewIds {
    public static final int CARD = R.id.card;
    public static final int IV_CHECK = R.id.iv_check;
    public static final int IV_COLOR = R.id.iv_color;
    public static final int IV_ERASER = R.id.iv_eraser;
    public static final int IV_MOUSE = R.id.iv_mouse;
    public static final int IV_PEN = R.id.iv_pen;
    public static final int IV_PHOTO = R.id.iv_photo;
    public static final int IV_RECT = R.id.iv_rect;
    public static final int IV_REDO = R.id.iv_redo;
    public static final int IV_TEXT = R.id.iv_text;
    public static final int IV_UNDO = R.id.iv_undo;
    public static final int LINEAR_SEEK = R.id.linear_seek;
    public static final int LINEAR_TOOL = R.id.linear_tool;
    public static final int PAINTING = R.id.painting;
    public static final int POINT = R.id.point;
    public static final int RECYCLER_COLOR = R.id.recycler_color;
    public static final int RECYCLER_COLOR_MORE = R.id.recycler_color_more;
    public static final int SEEKBAR = R.id.seekbar;
}
