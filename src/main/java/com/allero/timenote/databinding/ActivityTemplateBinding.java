/*
 * Wraps the activity_template layout, exposing its LinearLayout root, a frame_layout container,
 * and the toolbar as a nested LayoutToolbarBinding instead of a raw view. bind finds frame_layout,
 * then the view with id toolbar, and wraps that view by passing it to LayoutToolbarBinding.bind.
 * Both inflate overloads end in bind.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ActivityTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds a binding object, not a View; use its fields for the toolbar's parts and its getRoot for
   * the toolbar view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the concrete type only matters to the nested binding it
      // is handed to.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception thrown inside LayoutToolbarBinding.bind propagates straight out of this
      // method; the missingId block does not catch it.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityTemplateBinding((LinearLayout) rootView, frameLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
