/*
 * Wraps layout_asset_delete, whose FrameLayout root is also exposed as the public deleteView
 * field. No child is looked up, so bind fails only on a null or non-FrameLayout root.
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

public final class LayoutAssetDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout deleteView;

  private LayoutAssetDeleteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout deleteView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overload inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the view handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.layout_asset_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetDeleteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // deleteView is the root itself rather than a child, so getRoot() and deleteView return the
    // same FrameLayout and no lookup can fail.
    FrameLayout deleteView = (FrameLayout) rootView;

    return new LayoutAssetDeleteBinding((FrameLayout) rootView, deleteView);
  }
}
