/*
 * Binds the fragment_category layout, a FrameLayout root whose children bind looks up as a
 * DesignEmptyView, a FloatingActionButton and a RecyclerView. The inflate overloads only build the
 * tree and defer to bind, so an already inflated view can also be bound directly.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignEmptyView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of fragment_category: the category grid, its add button and the empty view.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DesignEmptyView emptyView;

  @NonNull
  public final FloatingActionButton floatingBtn;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentCategoryBinding(@NonNull FrameLayout rootView, @NonNull DesignEmptyView emptyView, @NonNull FloatingActionButton floatingBtn, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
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
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The optional add follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks to the throw below, with id naming the view that was
    // missing.
    missingId: {
      id = R.id.empty_view;
      // The generic lookup takes its type from this variable, so a plain view under empty_view
      // would fail here with ClassCastException instead of reaching the missing-ID path.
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

      // The root must itself be a FrameLayout for this cast to pass.
      return new FragmentCategoryBinding((FrameLayout) rootView, emptyView, floatingBtn, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
