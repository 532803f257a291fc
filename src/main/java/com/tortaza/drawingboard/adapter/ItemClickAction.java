/*
 * A default one-argument callback that unboxes the position and passes it to onItemClick, which
 * does nothing, then returns Unit.
 */
package com.tortaza.drawingboard.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ItemClickAction extends Lambda implements Function1 {
    public static final ItemClickAction INSTANCE = new ItemClickAction();

    @Override
    public Object invoke(Object object) {
        onItemClick(((Number) object).intValue());
        return Unit.INSTANCE;
    }

    ItemClickAction() {
        // Declares an arity of one, matching Function1.
        super(1);
    }

    public final void onItemClick(final int n) {
    }
}
