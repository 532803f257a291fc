/*
 * Wraps the layout_content_empty layout, whose root LinearLayout is also exposed as emptyLlayout,
 * so both fields refer to one view. bind does no child lookup: it rejects a null view, casts it,
 * and stores it twice.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class LayoutContentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLlayout;

  private LayoutContentEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLlayout) {
    this.rootView = rootView;
    this.emptyLlayout = emptyLlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout itself. Adding to parent is done
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_content_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentEmptyBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail first, this explicit check is what turns a null argument
    // into a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout. getRoot and emptyLlayout return
    // this same object.
    LinearLayout emptyLlayout = (LinearLayout) rootView;

    return new LayoutContentEmptyBinding((LinearLayout) rootView, emptyLlayout);
  }
}
