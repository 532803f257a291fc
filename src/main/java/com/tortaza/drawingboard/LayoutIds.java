package com.tortaza.drawingboard;

/**
 * Layouts of the painting board, as the hand-made bindings name them.
 */
public final class LayoutIds {
    public static final int ACTIVITY_PAINTING_BOARD = R.layout.activity_painting_board;
    public static final int ITEM_COLOR_LAYOUT = R.layout.item_color_layout;
}
