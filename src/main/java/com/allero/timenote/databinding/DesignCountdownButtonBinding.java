/*
 * Wraps the design_countdown_button layout, whose root view is itself a Button, so the root and
 * the btn field are the same object and no child lookup is done.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class DesignCountdownButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Same instance as rootView, because bind casts the root rather than searching below it.
   */
  @NonNull
  public final Button btn;

  private DesignCountdownButtonBinding(@NonNull Button rootView, @NonNull Button btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignCountdownButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignCountdownButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; adding to it is done by addView, so bind sees the
    // same root either way.
    View root = inflater.inflate(R.layout.design_countdown_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignCountdownButtonBinding bind(@NonNull View rootView) {
    // The explicit check stands in for a child lookup and gives an NPE with the message rootView
    // before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button btn = (Button) rootView;

    return new DesignCountdownButtonBinding((Button) rootView, btn);
  }
}
