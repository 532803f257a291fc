/*
 * Binds the activity_launch layout, whose root is itself the single FrameLayout exposed to
 * callers. inflate creates the tree and passes it to bind, which does no child lookups and simply
 * wraps the root, so both fields refer to the same view.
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

import java.util.Objects;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrameLayout;

  private ActivityLaunchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrameLayout) {
    this.rootView = rootView;
    this.rootFrameLayout = rootFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned; addView attaches it only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView when no view is supplied,
    // since no child lookup exists to catch a bad input.
    Objects.requireNonNull(rootView, "rootView");
    // The root is the only view this layout binds; the cast throws ClassCastException if it is not
    // a FrameLayout.
    FrameLayout rootFrameLayout = (FrameLayout) rootView;

    // Passes the same object twice, so getRoot and rootFrameLayout always return one and the same
    // view.
    return new ActivityLaunchBinding((FrameLayout) rootView, rootFrameLayout);
  }
}
