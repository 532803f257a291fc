/*
 * Binds the item_new_category layout, a FrameLayout root holding an ImageView and two TextViews.
 * bind resolves category_iv, date_tv and name_tv by id and throws naming the first absent one. The
 * root is exposed twice, through getRoot and through itemCategoryRoot.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ItemNewCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryIv;

  @NonNull
  public final TextView dateTv;

  /**
   * Same object as rootView: bind assigns it from the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout itemCategoryRoot;

  @NonNull
  public final TextView nameTv;

  private ItemNewCategoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView categoryIv,
      @NonNull TextView dateTv, @NonNull FrameLayout itemCategoryRoot, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.categoryIv = categoryIv;
    this.dateTv = dateTv;
    this.itemCategoryRoot = itemCategoryRoot;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params sized for that
    // parent without adding it to the parent yet.
    View root = inflater.inflate(R.layout.item_new_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.category_iv;
      ImageView categoryIv = rootView.findViewById(id);
      if (categoryIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      // No null check is needed because rootView itself is used. The cast throws
      // ClassCastException if the root is not a FrameLayout, and it does so before name_tv is
      // looked up.
      FrameLayout itemCategoryRoot = (FrameLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemNewCategoryBinding((FrameLayout) rootView, categoryIv, dateTv,
          itemCategoryRoot, nameTv);
    }
    // id still holds the last id assigned, which is the failed one, since the itemCategoryRoot
    // step sets no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
