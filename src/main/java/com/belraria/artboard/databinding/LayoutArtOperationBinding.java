/*
 * Wraps the layout_art_operation layout, which exposes no child views, only its FrameLayout root
 * through getRoot. inflate builds the layout, and bind wraps whatever root it is given.
 */
package com.belraria.artboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraria.artboard.R;

public final class LayoutArtOperationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutArtOperationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArtOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArtOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_art_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArtOperationBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root as a NullPointerException naming rootView, before the
    // cast; a root that is not a FrameLayout fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutArtOperationBinding((FrameLayout) rootView);
  }
}
