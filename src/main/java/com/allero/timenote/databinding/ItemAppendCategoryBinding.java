/*
 * Binds the item_append_category layout to typed fields: inflate creates the view tree and passes
 * its root to bind, which resolves the category image and the two text views by id. The root
 * FrameLayout is exposed twice, through getRoot and through itemCategoryRoot, and both hold the
 * same object. A missing view ends binding with a NullPointerException that names its resource.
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

public final class ItemAppendCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryIv;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final FrameLayout itemCategoryRoot;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView subNameTv;

  private ItemAppendCategoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView categoryIv,
      @NonNull FrameLayout itemCategoryRoot, @NonNull TextView nameTv,
      @NonNull TextView subNameTv) {
    this.rootView = rootView;
    this.categoryIv = categoryIv;
    this.itemCategoryRoot = itemCategoryRoot;
    this.nameTv = nameTv;
    this.subNameTv = subNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppendCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppendCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_append_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppendCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.category_iv;
      ImageView categoryIv = rootView.findViewById(id);
      if (categoryIv == null) {
        break missingId;
      }

      // No null check is needed because the root itself is the view, so the only failure here is a
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout itemCategoryRoot = (FrameLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sub_name_tv;
      TextView subNameTv = rootView.findViewById(id);
      if (subNameTv == null) {
        break missingId;
      }

      return new ItemAppendCategoryBinding((FrameLayout) rootView, categoryIv, itemCategoryRoot,
          nameTv, subNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
