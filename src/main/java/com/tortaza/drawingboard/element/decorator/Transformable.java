/*
 * A drawable whose mode, per-mode values and scale are set from outside.
 */
package com.tortaza.drawingboard.element.decorator;

import com.tortaza.drawingboard.core.Drawable2;

// 一个可以形变的元素
public interface Transformable extends Drawable2 {
    // 设置当前模式
    void setMode(int mode);
    void setModeValue(int mode, float value);
    void setScale(float scale);
}
