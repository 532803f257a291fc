/*
 * Gives typed access to the fragment_grid_dialog layout: a root FrameLayout with an ImageView and
 * a RecyclerView. inflate creates the tree and forwards it to bind, which finds both children and
 * calls the private constructor only when both exist.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class FragmentGridDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentGridDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the layout root that bind needs; addView attaches it
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_grid_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at close_iv or recyclerview, whichever is
    // missing first.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root type throws ClassCastException.
      return new FragmentGridDialogBinding((FrameLayout) rootView, closeIv, recyclerview);
    }
    // getResourceName turns the ID into a name like package:id/close_iv for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
