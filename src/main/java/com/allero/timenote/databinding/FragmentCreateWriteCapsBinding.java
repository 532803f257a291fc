/*
 * Wraps the fragment_create_write_caps layout and exposes only its root ConstraintLayout through
 * getRoot; no child views are looked up.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class FragmentCreateWriteCapsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCreateWriteCapsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateWriteCapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateWriteCapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so root is the inflated layout itself; addView attaches it
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_write_caps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateWriteCapsBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation, throwing
    // NullPointerException with the message rootView. A root that is not a ConstraintLayout fails
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCreateWriteCapsBinding((ConstraintLayout) rootView);
  }
}
