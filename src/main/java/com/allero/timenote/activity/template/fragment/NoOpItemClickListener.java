/*
 * A shared do-nothing tap callback that TemplateAdapter starts with, so tapping a row before a
 * real listener is set does nothing.
 */
package com.allero.timenote.activity.template.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpItemClickListener extends Lambda implements Function1 {
   public static final NoOpItemClickListener INSTANCE = new NoOpItemClickListener();

   public final void onItemClick(int position) {
   }

   @Override
   public Object invoke(Object position) {
      // The position arrives boxed, and a non-numeric argument would throw ClassCastException
      // here.
      this.onItemClick(((Number)position).intValue());
      return Unit.INSTANCE;
   }

   NoOpItemClickListener() {
      super(1);
   }
}
