/*
 * Wraps the activity_test_custom_u_i layout, which binds no child views, so the binding holds only
 * its LinearLayout root and the inflate overloads feed straight into a bind that simply checks and
 * casts that root.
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

public final class ActivityTestCustomUIBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityTestCustomUIBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestCustomUIBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestCustomUIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_custom_u_i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestCustomUIBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the root is the only thing left to check, so a null root is
    // rejected here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a LinearLayout, otherwise it throws
    // ClassCastException.
    return new ActivityTestCustomUIBinding((LinearLayout) rootView);
  }
}
