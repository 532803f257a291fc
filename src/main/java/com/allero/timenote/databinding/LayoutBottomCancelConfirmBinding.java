/*
 * Binds layout_bottom_cancel_confirm: a ConstraintLayout root with a cancel Button and a confirm
 * Button. It resolves the same button IDs as LayoutBlurBottomCancelConfirmBinding, but expects a
 * ConstraintLayout root. Callers create it through inflate or bind and then read cancelBtn and
 * confirmBtn directly.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutBottomCancelConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  private LayoutBottomCancelConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomCancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overload uses a null parent and no attaching, leaving the root without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind searches and
    // casts.
    View root = inflater.inflate(R.layout.layout_bottom_cancel_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomCancelConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        // Leaving the block here skips the return; id still holds cancel_btn, which the throw
        // turns into a resource name.
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        // Reached only after cancel_btn was found, so the exception then names confirm_btn.
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new LayoutBottomCancelConfirmBinding((ConstraintLayout) rootView, cancelBtn,
          confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
