/*
 * Holds direct references to the card widget layout's ten named child views, so callers can reach
 * them without repeated lookups. inflate builds R.layout.layout_card_widget and hands the new tree
 * to bind. Callers that already have an inflated tree pass it straight to bind. bind resolves
 * every child id, and the object is built only when all ten are found, so each public field is
 * non-null for as long as the instance exists. The root must be a FrameLayout because bind casts
 * it to one.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutCardWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgFrameLayout;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final FrameLayout bottomConstriantLayout;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView dayUnitTv;

  @NonNull
  public final ImageView startIv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final LinearLayout titleLinLayout;

  @NonNull
  public final TextView titleTv;

  private LayoutCardWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bgFrameLayout, @NonNull ImageView bgIv,
      @NonNull FrameLayout bottomConstriantLayout, @NonNull TextView dayTv,
      @NonNull TextView dayUnitTv, @NonNull ImageView startIv, @NonNull TextView startTv,
      @NonNull ImageView titleIv, @NonNull LinearLayout titleLinLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgFrameLayout = bgFrameLayout;
    this.bgIv = bgIv;
    this.bottomConstriantLayout = bottomConstriantLayout;
    this.dayTv = dayTv;
    this.dayUnitTv = dayUnitTv;
    this.startIv = startIv;
    this.startTv = startTv;
    this.titleIv = titleIv;
    this.titleLinLayout = titleLinLayout;
    this.titleTv = titleTv;
  }

  /**
   * Narrows the View that ViewBinding declares to FrameLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with attach true would return the
    // parent instead of the layout root, and bind must receive the root. The parent still supplies
    // layout params for the new root.
    View root = inflater.inflate(R.layout.layout_card_widget, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id first, so after a break the variable names exactly the view that
      // was not found. Checks run in field order: if bg_iv and title_tv were both absent, the
      // message would name bg_iv.
      id = R.id.bg_frame_layout;
      FrameLayout bgFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgFrameLayout == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bottom_constriant_layout;
      FrameLayout bottomConstriantLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomConstriantLayout == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.day_unit_tv;
      TextView dayUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (dayUnitTv == null) {
        break missingId;
      }

      id = R.id.start_iv;
      ImageView startIv = ViewBindings.findChildViewById(rootView, id);
      if (startIv == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.title_lin_layout;
      LinearLayout titleLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLinLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutCardWidgetBinding((FrameLayout) rootView, bgFrameLayout, bgIv,
          bottomConstriantLayout, dayTv, dayUnitTv, startIv, startTv, titleIv, titleLinLayout,
          titleTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
