/*
 * A touchable, drawable element that exposes the decorator attached to it.
 */
package com.tortaza.drawingboard.element.decorator;

import com.tortaza.drawingboard.core.Drawable2;

/**
 * 一个元素
 * 应用装饰者
 */
public interface Decoratable extends Touchable, Drawable2 {
    BaseDecorator getDecorator();
}
