/*
 * A shared do-nothing long-press callback that TemplateAdapter starts with, so a long press before
 * a real listener is set only gets consumed.
 */
package com.allero.timenote.activity.template.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpItemLongClickListener extends Lambda implements Function1 {
   public static final NoOpItemLongClickListener INSTANCE = new NoOpItemLongClickListener();

   public final void onItemLongClick(int position) {
   }

   @Override
   public Object invoke(Object position) {
      // The position arrives boxed, and a non-numeric argument would throw ClassCastException
      // here.
      this.onItemLongClick(((Number)position).intValue());
      return Unit.INSTANCE;
   }

   NoOpItemLongClickListener() {
      super(1);
   }
}
