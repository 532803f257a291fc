/*
 * Wraps activity_category for typed access. inflate inflates the layout and hands its root to
 * bind, which must find back_iv, empty_view, floating_btn and recyclerview before it builds the
 * binding. Lookups run in that order and halt at the first miss, which ends in a
 * NullPointerException naming it. For example, with empty_view and recyclerview both gone, only
 * empty_view is named.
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
import com.allero.timenote.widget.DesignEmptyView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of activity_category: back button, category grid, add button and empty view.
 */
public final class ActivityCategoryBinding implements ViewBinding {
  /**
   * Set from the view that bind receives, cast to FrameLayout. A root of another type makes that
   * cast throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final DesignEmptyView emptyView;

  @NonNull
  public final FloatingActionButton floatingBtn;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityCategoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv, @NonNull DesignEmptyView emptyView, @NonNull FloatingActionButton floatingBtn, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.emptyView = emptyView;
    this.floatingBtn = floatingBtn;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    // Attaching happens here rather than in the inflater call, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      // ViewBindings.findChildViewById searches rootView's descendants for the id, but not
      // rootView itself.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      DesignEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.floating_btn;
      FloatingActionButton floatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ActivityCategoryBinding((FrameLayout) rootView, backIv, emptyView, floatingBtn, recyclerview);
    }
    // Reached only through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
