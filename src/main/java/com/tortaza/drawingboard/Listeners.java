package com.tortaza.drawingboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared listener values of the board.
 */
public final class Listeners {
    // 空监听
    public static final Function0<Unit> EMPTY = () -> Unit.INSTANCE;
}
