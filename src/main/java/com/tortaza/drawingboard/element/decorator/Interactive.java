package com.tortaza.drawingboard.element.decorator;

// 交互性控件
public interface Interactive extends Touchable {

}
