/*
 * Defines the single draw-onto-canvas contract that the element interfaces extend.
 */
package com.tortaza.drawingboard.core;

import android.graphics.Canvas;

public interface Drawable2 {
    // 绘制
    void draw(Canvas canvas);
}
