/*
 * Binds the design indicator layout, a LinearLayout holding one dot image, to a typed field.
 * inflate creates R.layout.layout_design_indicator and passes its root to bind, which finds dot_iv
 * or throws, so dotIv is set on every instance.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutDesignIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dotIv;

  private LayoutDesignIndicatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView dotIv) {
    this.rootView = rootView;
    this.dotIv = dotIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesignIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached and has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesignIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_design_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesignIndicatorBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // This is the only id checked, so a failure always reports dot_iv.
      id = R.id.dot_iv;
      ImageView dotIv = ViewBindings.findChildViewById(rootView, id);
      if (dotIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutDesignIndicatorBinding((LinearLayout) rootView, dotIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
