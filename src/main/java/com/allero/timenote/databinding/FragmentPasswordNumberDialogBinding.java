/*
 * Binds the fragment_password_number_dialog layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up the title text view and the VerifyEditText by id and
 * wraps them with the FrameLayout root. Callers use getRoot as the content view and reach the two
 * children through public final fields that are set once.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.songsenior.verifyedittext.VerifyEditText;

public final class FragmentPasswordNumberDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final VerifyEditText verifyEt;

  /**
   * Private, so instances come only from bind, which has already checked that both child views are
   * non-null.
   */
  private FragmentPasswordNumberDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleTv, @NonNull VerifyEditText verifyEt) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.verifyEt = verifyEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false leaves attaching to
    // the check below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordNumberDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verify_et;
      VerifyEditText verifyEt = ViewBindings.findChildViewById(rootView, id);
      if (verifyEt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPasswordNumberDialogBinding((FrameLayout) rootView, titleTv, verifyEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
