/*
 * A drawable with undo, redo and reset, which takes a Kotlin no-argument callback as its operation
 * hook.
 */
package com.tortaza.drawingboard.element.decorator;

import com.tortaza.drawingboard.core.Drawable2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Interactor extends Drawable2 {
    // 设置操作接口
    void  setOperation(Function0<Unit> operation);
    // 重做
    boolean redo();
    // 撤销
    boolean undo();
    // 重置
    void reset();
}
