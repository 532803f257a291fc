/*
 * Wraps the layout_create_todo_divider layout, a single ImageView with no exposed children. The
 * binding only holds that root. bind rejects null and casts the view, and the inflate overloads
 * route through bind.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class LayoutCreateTodoDividerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutCreateTodoDividerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateTodoDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateTodoDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false lets inflate return the ImageView rather than parent, which the
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.layout_create_todo_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateTodoDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ImageView.
    return new LayoutCreateTodoDividerBinding((ImageView) rootView);
  }
}
