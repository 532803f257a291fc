/*
 * Wraps the root ConstraintLayout of R.layout.activity_miscrosoft_cloud for callers that inflate
 * the layout or bind an existing view, then read the root back through getRoot.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allero.timenote.R;

public final class ActivityMiscrosoftCloudBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMiscrosoftCloudBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiscrosoftCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiscrosoftCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_miscrosoft_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiscrosoftCloudBinding bind(@NonNull View rootView) {
    // bind checks only the root, since no child views are exposed. A non-null view of another type
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMiscrosoftCloudBinding((ConstraintLayout) rootView);
  }
}
