/*
 * Wraps the item_category layout, whose LinearLayout root holds two RoundedImageView children and
 * a name label. Callers reach bind either directly with an existing root or through inflate. bind
 * checks category_iv, then category_real_iv, then name_tv, and the first one absent decides the id
 * in the thrown message. The root LinearLayout is also published as itemCategoryRoot, so both
 * references point at one view.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView categoryIv;

  @NonNull
  public final RoundedImageView categoryRealIv;

  /**
   * Public alias of the private rootView; bind assigns both from the same root, so they are always
   * the same object.
   */
  @NonNull
  public final LinearLayout itemCategoryRoot;

  @NonNull
  public final TextView nameTv;

  private ItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView categoryIv, @NonNull RoundedImageView categoryRealIv,
      @NonNull LinearLayout itemCategoryRoot, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.categoryIv = categoryIv;
    this.categoryRealIv = categoryRealIv;
    this.itemCategoryRoot = itemCategoryRoot;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.category_iv;
      RoundedImageView categoryIv = rootView.findViewById(id);
      if (categoryIv == null) {
        break missingId;
      }

      id = R.id.category_real_iv;
      RoundedImageView categoryRealIv = rootView.findViewById(id);
      if (categoryRealIv == null) {
        break missingId;
      }

      // Taken from the root itself, so this step cannot fail on a null. It fails only with
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout itemCategoryRoot = (LinearLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemCategoryBinding((LinearLayout) rootView, categoryIv, categoryRealIv,
          itemCategoryRoot, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
