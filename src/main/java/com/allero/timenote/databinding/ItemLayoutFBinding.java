/*
 * Holds direct references to the five required children of the item_layout_f layout and to its
 * RelativeLayout root. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each child by id and throws before construction if any is absent, so the public final
 * fields are never null once an instance exists.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ItemLayoutFBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDay;

  @NonNull
  public final TextView itemLast;

  @NonNull
  public final TextView itemMonth;

  @NonNull
  public final LinearLayout nav;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemLayoutFBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemContent,
      @NonNull TextView itemDay, @NonNull TextView itemLast, @NonNull TextView itemMonth,
      @NonNull LinearLayout nav) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemDay = itemDay;
    this.itemLast = itemLast;
    this.itemMonth = itemMonth;
    this.nav = nav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the layout's own root comes back. The parent,
    // when given, only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_layout_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in this order, so if item_content is found but item_day is not, id still holds
    // R.id.item_day at the break and that name is reported.
    missingId: {
      id = R.id.item_content;
      TextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_day;
      TextView itemDay = rootView.findViewById(id);
      if (itemDay == null) {
        break missingId;
      }

      id = R.id.item_last;
      TextView itemLast = rootView.findViewById(id);
      if (itemLast == null) {
        break missingId;
      }

      id = R.id.item_month;
      TextView itemMonth = rootView.findViewById(id);
      if (itemMonth == null) {
        break missingId;
      }

      id = R.id.nav;
      LinearLayout nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      return new ItemLayoutFBinding((RelativeLayout) rootView, itemContent, itemDay, itemLast,
          itemMonth, nav);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
