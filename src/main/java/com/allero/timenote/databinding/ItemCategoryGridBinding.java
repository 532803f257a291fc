/*
 * Binds the item_category_grid layout: a LinearLayout root with a title, a description, a note
 * count label and a menu image. inflate produces the tree and calls bind, which resolves the four
 * children in declaration order and stops at the first one missing. Every field is final and
 * non-null once bind returns, and the private constructor keeps bind as the only factory.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ItemCategoryGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTv;

  /**
   * Typed as ImageView, so the element with id item_menu must be an ImageView or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView itemMenu;

  @NonNull
  public final TextView noteCountTv;

  @NonNull
  public final TextView titleTv;

  private ItemCategoryGridBinding(@NonNull LinearLayout rootView, @NonNull TextView descTv,
      @NonNull ImageView itemMenu, @NonNull TextView noteCountTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.itemMenu = itemMenu;
    this.noteCountTv = noteCountTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params; adding to it happens in the next step and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGridBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.item_menu;
      ImageView itemMenu = rootView.findViewById(id);
      if (itemMenu == null) {
        break missingId;
      }

      id = R.id.note_count_tv;
      TextView noteCountTv = rootView.findViewById(id);
      if (noteCountTv == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both desc_tv and title_tv is reported as missing
      // desc_tv.
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemCategoryGridBinding((LinearLayout) rootView, descTv, itemMenu, noteCountTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
