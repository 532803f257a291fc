/*
 * Supplies the hosting activity's default ViewModelProvider.Factory as a Kotlin zero-argument
 * function, so that a view model requested through a fragment's lazy delegate is built by the
 * activity's factory. The activity is looked up only when invoke runs, not at construction.
 */
package com.allero.timenote.activity.template.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Fragment fragment;

   @Override
   public final ViewModelProvider.Factory invoke() {
      // requireActivity throws if the fragment is not attached, so invoke must only run while the
      // fragment has an activity.
      ComponentActivity activity = this.fragment.requireActivity();
      return activity.getDefaultViewModelProviderFactory();
   }

   public ActivityViewModelFactory(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
