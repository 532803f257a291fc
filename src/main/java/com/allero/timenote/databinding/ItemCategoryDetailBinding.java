/*
 * Binds the item_category_detail layout, whose CardView root carries seven required children: two
 * images, a status container, three text views and an image button. inflate builds the tree and
 * delegates to bind, which walks the ids in a fixed order and stops at the first absent one. The
 * finished binding holds every child as a non-null public final field, so callers can use them
 * without null checks.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ItemCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RelativeLayout status;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageButton weatherIv;

  private ItemCategoryDetailBinding(@NonNull CardView rootView, @NonNull ImageView check,
      @NonNull TextView contentTv, @NonNull ImageView menu, @NonNull RelativeLayout status,
      @NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull ImageButton weatherIv) {
    this.rootView = rootView;
    this.check = check;
    this.contentTv = contentTv;
    this.menu = menu;
    this.status = status;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.weatherIv = weatherIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout params apply while the flag alone decides
    // whether the view is added to the parent.
    View root = inflater.inflate(R.layout.item_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.status;
      RelativeLayout status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.weather_iv;
      // findViewById returns a generic type, so this assignment casts. If the view with this id is
      // not an ImageButton, the lookup throws ClassCastException rather than returning null.
      ImageButton weatherIv = rootView.findViewById(id);
      if (weatherIv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. If, for instance, both menu and time_tv
      // were absent, control would have left at menu, and the exception would name only that id.
      return new ItemCategoryDetailBinding((CardView) rootView, check, contentTv, menu, status,
          timeTv, titleTv, weatherIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
