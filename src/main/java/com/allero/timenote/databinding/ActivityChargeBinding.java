package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

/**
 * Holds the views of the activity_charge layout, each looked up once in bind so callers need no
 * findViewById of their own.
 */
public final class ActivityChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final LinearLayout freeLinlayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView welcomeTv;

  private ActivityChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView descTv,
      @NonNull LinearLayout freeLinlayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.freeLinlayout = freeLinlayout;
    this.recyclerView = recyclerView;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is told not to attach, so the parent only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // After a break, id holds the first ID that was not found; views are checked in field order.
    int id;
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.free_linlayout;
      LinearLayout freeLinlayout = rootView.findViewById(id);
      if (freeLinlayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = rootView.findViewById(id);
      if (welcomeTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityChargeBinding((LinearLayout) rootView, descTv, freeLinlayout,
          recyclerView, welcomeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
