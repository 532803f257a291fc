package com.tortaza.drawingboard.element.decorator;

import com.tortaza.drawingboard.core.Drawable2;

/**
 * 可编辑的
 */
public interface Editable2 extends Drawable2 {
    // 是否正在编辑
    boolean isEditable();
    // 提交编辑
    void commit();
}
