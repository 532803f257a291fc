/*
 * Binds a cover item layout rooted at a FrameLayout that contains a background FrameLayout and two
 * ImageViews, check and cover. The inflate overloads inflate R.layout.item_create_category_cover
 * and call bind. bind resolves the three children by ID in that order and builds the binding
 * through the private constructor.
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

public final class ItemCreateCategoryCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by ID, not the root, so it is a view distinct from rootView.
   */
  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final ImageView coverIv;

  private ItemCreateCategoryCoverBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull ImageView checkIv, @NonNull ImageView coverIv) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.checkIv = checkIv;
    this.coverIv = coverIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateCategoryCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree with no layout parameters derived from a parent; add getRoot()
    // to a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateCategoryCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_category_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateCategoryCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null. If check_iv is missing, cover_iv is
      // never looked up and the message names check_iv.
      return new ItemCreateCategoryCoverBinding((FrameLayout) rootView, bgLayout, checkIv, coverIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
