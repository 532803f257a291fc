package com.tortaza.drawingboard;

import com.tortaza.drawingboard.core.Drawable2;

import java.util.ArrayList;

/**
 * The board's elements in drawing order; inserting or deleting one redraws the board.
 */
public final class ElementList extends ArrayList<Drawable2> {
    private final PaintingBoard board;

    public ElementList(PaintingBoard board) {
        this.board = board;
    }

    public void insertElement(Drawable2 element) {
        add(element);
        board.invalidate();
    }

    public void deleteElement(Drawable2 element) {
        remove(element);
        board.invalidate();
    }
}
