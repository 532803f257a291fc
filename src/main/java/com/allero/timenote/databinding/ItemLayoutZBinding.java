/*
 * Binds the item_layout_z layout, whose root must be a LinearLayout, to two ImageView children and
 * one TextView. Inflating goes through bind, which resolves the three ids in order and throws a
 * NullPointerException naming the first one not found. A returned binding therefore always carries
 * all three views.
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

public final class ItemLayoutZBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImgviewDown;

  @NonNull
  public final ImageView itemImgviewRight;

  @NonNull
  public final TextView itemTitle;

  private ItemLayoutZBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImgviewDown,
      @NonNull ImageView itemImgviewRight, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemImgviewDown = itemImgviewDown;
    this.itemImgviewRight = itemImgviewRight;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutZBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is left to the explicit addView call.
    View root = inflater.inflate(R.layout.item_layout_z, parent, false);
    // With attachToParent true, the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutZBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_imgview_down;
      ImageView itemImgviewDown = rootView.findViewById(id);
      if (itemImgviewDown == null) {
        break missingId;
      }

      id = R.id.item_imgview_right;
      ImageView itemImgviewRight = rootView.findViewById(id);
      if (itemImgviewRight == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root itself is not looked up by id, only cast, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemLayoutZBinding((LinearLayout) rootView, itemImgviewDown, itemImgviewRight,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
