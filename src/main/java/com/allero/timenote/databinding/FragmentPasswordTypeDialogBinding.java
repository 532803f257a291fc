/*
 * Binds the fragment_password_type_dialog layout, whose LinearLayout root holds two FrameLayout
 * children found under finger_lin_layout and password_lin_layout. Both inflate overloads end in
 * bind, so every instance holds both children. A layout lacking either one makes bind throw
 * instead of returning a partial binding.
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
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class FragmentPasswordTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fingerLinLayout;

  @NonNull
  public final FrameLayout passwordLinLayout;

  private FragmentPasswordTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fingerLinLayout, @NonNull FrameLayout passwordLinLayout) {
    this.rootView = rootView;
    this.fingerLinLayout = fingerLinLayout;
    this.passwordLinLayout = passwordLinLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps root as the layout's own root, which bind needs,
    // rather than the parent that an attaching inflate call would return.
    View root = inflater.inflate(R.layout.fragment_password_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordTypeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.finger_lin_layout;
      FrameLayout fingerLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (fingerLinLayout == null) {
        break missingId;
      }

      // Checked only after finger_lin_layout is found, so when both ids are absent the exception
      // names finger_lin_layout.
      id = R.id.password_lin_layout;
      FrameLayout passwordLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLinLayout == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; the two children only need to be
      // FrameLayouts.
      return new FragmentPasswordTypeDialogBinding((LinearLayout) rootView, fingerLinLayout,
          passwordLinLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
