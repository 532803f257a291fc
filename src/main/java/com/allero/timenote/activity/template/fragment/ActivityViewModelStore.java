package com.allero.timenote.activity.template.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/**
 * Supplies the host activity's ViewModelStore, so the view model outlives this fragment and is
 * shared with the activity.
 */
public final class ActivityViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Fragment $this_activityViewModels;

   @Override
   public final ViewModelStore invoke() {
      // requireActivity throws if the fragment is not attached.
      ComponentActivity activity = this.$this_activityViewModels.requireActivity();
      ViewModelStore viewModelStore = activity.getViewModelStore();
      return viewModelStore;
   }

   public ActivityViewModelStore(Fragment $receiver) {
      super(0);
      this.$this_activityViewModels = $receiver;
   }
}
