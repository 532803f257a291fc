/*
 * Binds the fragment_card_total layout: inflate builds it, and bind resolves the four required
 * children under the FrameLayout root. bind either finds every ID or throws before any binding
 * exists, so callers never see a half-filled instance.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of fragment_card_total: one card list with its empty view and the bar a long press shows.
 */
public final class FragmentCardTotalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton cancelBtn;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout operationLinLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentCardTotalBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton cancelBtn, @NonNull TextView emptyView, @NonNull LinearLayout operationLinLayout, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.emptyView = emptyView;
    this.operationLinLayout = operationLinLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root keeps no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, and when it is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_card_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardTotalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, leaving its ID in id for the message
    // below.
    missingId: {
      id = R.id.cancel_btn;
      FloatingActionButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.operation_lin_layout;
      LinearLayout operationLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLinLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // findChildViewById returns null when no view under the root has this ID. A view of another
      // type under that ID fails at this assignment with ClassCastException.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentCardTotalBinding((FrameLayout) rootView, cancelBtn, emptyView, operationLinLayout, recyclerview);
    }
    // getResourceName turns the int ID back into a readable name such as
    // com.allero.timenote:id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
