/*
 * Binds the fragment_tags layout, a FrameLayout root holding a count text, an empty-state view, a
 * floating action button, a nested scroll view and a RecyclerView. inflate builds the tree and
 * passes its root to bind. bind looks the five children up in turn and returns a holder with all
 * of them, or throws naming the first id it could not find. Every field is final and set once in
 * the private constructor, so bind and the two inflate methods are the only ways to obtain an
 * instance.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;
import com.allero.timenote.widget.DesignEmptyView;

public final class FragmentTagsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final DesignEmptyView emptyView;

  @NonNull
  public final FloatingActionButton floatingBtn;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentTagsBinding(@NonNull FrameLayout rootView, @NonNull TextView countTv,
      @NonNull DesignEmptyView emptyView, @NonNull FloatingActionButton floatingBtn,
      @NonNull NestedScrollView nestedScrollview, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.emptyView = emptyView;
    this.floatingBtn = floatingBtn;
    this.nestedScrollview = nestedScrollview;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order: count_tv, empty_view, floating_btn, nested_scrollview,
    // recyclerview. If both the empty view and the list are missing, only empty_view is reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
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

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // findChildViewById searches the children of rootView and everything below them. A view
      // nested at any depth under the root is found, but the root itself is never matched.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentTagsBinding((FrameLayout) rootView, countTv, emptyView, floatingBtn,
          nestedScrollview, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
