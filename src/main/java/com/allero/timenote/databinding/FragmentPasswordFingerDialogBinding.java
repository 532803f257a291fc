/*
 * Holds a typed reference to the fragment_password_finger_dialog layout, a FrameLayout root whose
 * one looked-up child is the finger_print_iv ImageView. Either inflate overload ends in bind,
 * which returns a binding only when that child is found. Otherwise it throws a
 * NullPointerException naming the ID.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class FragmentPasswordFingerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fingerPrintIv;

  private FragmentPasswordFingerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fingerPrintIv) {
    this.rootView = rootView;
    this.fingerPrintIv = fingerPrintIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordFingerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordFingerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false keeps the parent's layout params and returns the
    // FrameLayout root for bind. A requested attach needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_password_finger_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordFingerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView fingerPrintIv = ViewBindings.findChildViewById(rootView, R.id.finger_print_iv);
      if (fingerPrintIv == null) {
        id = R.id.finger_print_iv;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentPasswordFingerDialogBinding((FrameLayout) rootView, fingerPrintIv);
    }
    // Reached only when finger_print_iv was not found. The message then reads "Missing required
    // view with ID: <package>:id/finger_print_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
