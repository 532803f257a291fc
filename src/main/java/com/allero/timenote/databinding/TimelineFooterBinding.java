/*
 * Wraps the timeline_footer layout, whose binding exposes only its ConstraintLayout root. No child
 * view is looked up, so bind succeeds for any non-null ConstraintLayout.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allero.timenote.R;

public final class TimelineFooterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TimelineFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, the parent affects only layout parameters, and attaching
    // through addView requires it to be non-null.
    View root = inflater.inflate(R.layout.timeline_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineFooterBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming rootView. Casting null would
    // otherwise succeed and leave the binding holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TimelineFooterBinding((ConstraintLayout) rootView);
  }
}
