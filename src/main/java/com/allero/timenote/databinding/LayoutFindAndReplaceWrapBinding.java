/*
 * Wraps the layout_find_and_replace_wrap tree, whose root is itself a FindFunctionView; inflate
 * builds the tree and bind wraps the root. The same object is reachable through both getRoot and
 * the public findFunctionView field.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;
import com.allero.timenote.business.editor.widget.FindFunctionView;

public final class LayoutFindAndReplaceWrapBinding implements ViewBinding {
  @NonNull
  private final FindFunctionView rootView;

  @NonNull
  public final FindFunctionView findFunctionView;

  private LayoutFindAndReplaceWrapBinding(@NonNull FindFunctionView rootView,
      @NonNull FindFunctionView findFunctionView) {
    this.rootView = rootView;
    this.findFunctionView = findFunctionView;
  }

  @Override
  @NonNull
  public FindFunctionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindAndReplaceWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindAndReplaceWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new root comes back instead of the parent; it is added below only
    // when attachToParent is true, with a non-null parent.
    View root = inflater.inflate(R.layout.layout_find_and_replace_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindAndReplaceWrapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the view is the root; the cast throws ClassCastException if the
    // root is another type.
    FindFunctionView findFunctionView = (FindFunctionView) rootView;

    return new LayoutFindAndReplaceWrapBinding((FindFunctionView) rootView, findFunctionView);
  }
}
