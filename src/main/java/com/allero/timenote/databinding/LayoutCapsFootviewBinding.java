/*
 * Wraps layout_caps_footview and exposes only its FrameLayout root. bind does no child lookup, so
 * it fails only on a null or wrongly typed root.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class LayoutCapsFootviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutCapsFootviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCapsFootviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overload inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCapsFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the view passed to bind is always the FrameLayout
    // root.
    View root = inflater.inflate(R.layout.layout_caps_footview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCapsFootviewBinding bind(@NonNull View rootView) {
    // With no child IDs to report, a null argument is named directly as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new LayoutCapsFootviewBinding((FrameLayout) rootView);
  }
}
