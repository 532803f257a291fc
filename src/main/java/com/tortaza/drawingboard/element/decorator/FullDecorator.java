/*
 * Groups the decoratable, touchable and drawable contracts; Decoratable already includes the other
 * two.
 */
package com.tortaza.drawingboard.element.decorator;

import com.tortaza.drawingboard.core.Drawable2;

public interface FullDecorator extends Decoratable, Touchable, Drawable2 {

}
