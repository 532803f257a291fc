/*
 * Lets an implementer receive the PaintingBoard it is bound to.
 */
package com.tortaza.drawingboard.element.decorator;

import com.tortaza.drawingboard.PaintingBoard;

/**
 * 绑定画板
 */
public interface BoardBinder {
    void bind(PaintingBoard board);
}
