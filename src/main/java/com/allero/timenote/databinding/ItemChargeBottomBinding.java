/*
 * Binds a list item whose root FrameLayout doubles as itemBackgroundLayout and contains title,
 * price and off-price text views. bind casts the root first, then looks up the three text views by
 * ID, throwing a NullPointerException that names the first one absent. Both inflate overloads
 * funnel into bind.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class ItemChargeBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, but exposed publicly, while rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final FrameLayout itemBackgroundLayout;

  @NonNull
  public final TextView offPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView titleTv;

  private ItemChargeBottomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemBackgroundLayout, @NonNull TextView offPriceTv,
      @NonNull TextView priceTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.itemBackgroundLayout = itemBackgroundLayout;
    this.offPriceTv = offPriceTv;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the root joins parent only through the addView
    // below.
    View root = inflater.inflate(R.layout.item_charge_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast cannot trigger the missing-view path, because only the lookups below leave the
      // block. A root of another type throws ClassCastException here instead.
      FrameLayout itemBackgroundLayout = (FrameLayout) rootView;

      id = R.id.off_price_tv;
      TextView offPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (offPriceTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemChargeBottomBinding((FrameLayout) rootView, itemBackgroundLayout, offPriceTv,
          priceTv, titleTv);
    }
    // Every break follows an assignment of id, so id holds one of the three text view IDs here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
