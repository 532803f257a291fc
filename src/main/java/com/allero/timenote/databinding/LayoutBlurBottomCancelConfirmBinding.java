/*
 * Binds layout_blur_bottom_cancel_confirm: a FrameLayout root with a cancel Button and a confirm
 * Button. It uses the same two button IDs as LayoutBottomCancelConfirmBinding, but its root is a
 * FrameLayout rather than a ConstraintLayout. inflate creates the views and bind resolves both
 * buttons into final fields.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutBlurBottomCancelConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  private LayoutBlurBottomCancelConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlurBottomCancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overload uses a null parent, so the root gets no layout params from a parent,
    // and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlurBottomCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the returned view stays the FrameLayout root that
    // bind casts.
    View root = inflater.inflate(R.layout.layout_blur_bottom_cancel_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlurBottomCancelConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        // Example: if both buttons are missing, this first break fires with id set to cancel_btn,
        // so only cancel_btn is named.
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        // Reached only when cancel_btn exists, so a failure here names confirm_btn.
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so missing buttons are reported before a
      // wrong root type would cause ClassCastException.
      return new LayoutBlurBottomCancelConfirmBinding((FrameLayout) rootView, cancelBtn,
          confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
