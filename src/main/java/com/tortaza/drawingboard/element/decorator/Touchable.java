package com.tortaza.drawingboard.element.decorator;

import com.tortaza.drawingboard.core.Drawable2;

// 可以判断触点是否落在其上的元素
public interface Touchable extends Drawable2 {
    // 点 (x, y) 是否在元素内
    boolean containsPoint(float x, float y);
}
