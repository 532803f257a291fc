/*
 * Supplies the hosting activity's ViewModelStore as a zero-argument function. Paired with
 * ActivityViewModelFactory, it scopes a fragment's view model to the activity, so the activity and
 * its fragments share one instance.
 */
package com.allero.timenote.activity.template.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Fragment fragment;

   @Override
   public final ViewModelStore invoke() {
      // The store is resolved on every call, and requireActivity throws if the fragment is
      // detached at that moment.
      ComponentActivity activity = this.fragment.requireActivity();
      return activity.getViewModelStore();
   }

   public ActivityViewModelStore(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
