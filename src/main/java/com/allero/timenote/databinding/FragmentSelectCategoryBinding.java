/*
 * Binds the fragment_select_category layout, whose root is a ConstraintLayout rather than a
 * LinearLayout, to a TextView under append_tv and a RecyclerView. bind looks up append_tv first
 * and then recyclerview, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class FragmentSelectCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appendTv;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentSelectCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appendTv, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.appendTv = appendTv;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned typed as ConstraintLayout, so callers can use its ConstraintLayout methods without
    // a cast.
    return rootView;
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps root as the layout's own root,
    // which bind requires.
    View root = inflater.inflate(R.layout.fragment_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.append_tv;
      TextView appendTv = ViewBindings.findChildViewById(rootView, id);
      if (appendTv == null) {
        break missingId;
      }

      // Checked after append_tv, so a layout missing both ids reports append_tv.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a LinearLayout or other root
      // throws ClassCastException.
      return new FragmentSelectCategoryBinding((ConstraintLayout) rootView, appendTv, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
