/*
 * Wraps the item_todo layout, a FrameLayout root holding ten child views of mixed widget types: a
 * done checkbox, a priority button, a color image, several text views and layout containers.
 * Callers reach bind either through the inflate overloads or with a view they inflated themselves.
 * bind looks up all ten children by id in a fixed order and stops at the first one missing. It
 * either returns a fully populated binding or throws a NullPointerException carrying that view's
 * resource name, so no field is ever left null.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ItemTodoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat calendarLinearLayout;

  @NonNull
  public final ImageView colorImageview;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final CheckBox doneCheckBox;

  @NonNull
  public final LinearLayoutCompat itemTagLinearLayout;

  @NonNull
  public final LinearLayoutCompat locationLinearLayout;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final Button priorityBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout topFrameLayout;

  private ItemTodoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat calendarLinearLayout, @NonNull ImageView colorImageview,
      @NonNull TextView dateTv, @NonNull CheckBox doneCheckBox,
      @NonNull LinearLayoutCompat itemTagLinearLayout,
      @NonNull LinearLayoutCompat locationLinearLayout, @NonNull TextView locationTv,
      @NonNull Button priorityBtn, @NonNull TextView titleTv,
      @NonNull FrameLayout topFrameLayout) {
    this.rootView = rootView;
    this.calendarLinearLayout = calendarLinearLayout;
    this.colorImageview = colorImageview;
    this.dateTv = dateTv;
    this.doneCheckBox = doneCheckBox;
    this.itemTagLinearLayout = itemTagLinearLayout;
    this.locationLinearLayout = locationLinearLayout;
    this.locationTv = locationTv;
    this.priorityBtn = priorityBtn;
    this.titleTv = titleTv;
    this.topFrameLayout = topFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's FrameLayout, which bind
    // casts. parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_todo, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ten lookups run in this order, and the loop-free chain means later ids are never
      // checked once one fails. For example, with both date_tv and location_tv absent, only
      // date_tv is reported.
      id = R.id.calendar_linear_layout;
      // The result of findViewById is assigned to a typed local, so a view with this id but
      // another class throws ClassCastException here rather than reaching the missing-view path.
      LinearLayoutCompat calendarLinearLayout = rootView.findViewById(id);
      if (calendarLinearLayout == null) {
        break missingId;
      }

      id = R.id.color_imageview;
      ImageView colorImageview = rootView.findViewById(id);
      if (colorImageview == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.done_check_box;
      CheckBox doneCheckBox = rootView.findViewById(id);
      if (doneCheckBox == null) {
        break missingId;
      }

      id = R.id.item_tag_linear_layout;
      LinearLayoutCompat itemTagLinearLayout = rootView.findViewById(id);
      if (itemTagLinearLayout == null) {
        break missingId;
      }

      id = R.id.location_linear_layout;
      LinearLayoutCompat locationLinearLayout = rootView.findViewById(id);
      if (locationLinearLayout == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.priority_btn;
      Button priorityBtn = rootView.findViewById(id);
      if (priorityBtn == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants and returns the first match it meets.
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_frame_layout;
      FrameLayout topFrameLayout = rootView.findViewById(id);
      if (topFrameLayout == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order. Several neighbors share a type (three
      // LinearLayoutCompat and three TextView), so swapping two of them would still compile but
      // wire the wrong views to the fields.
      return new ItemTodoBinding((FrameLayout) rootView, calendarLinearLayout, colorImageview,
          dateTv, doneCheckBox, itemTagLinearLayout, locationLinearLayout, locationTv, priorityBtn,
          titleTv, topFrameLayout);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
