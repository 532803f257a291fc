/*
 * Binds the card list item layout: a SwipeRevealLayout root holding a background frame and image,
 * a bottom ConstraintLayout, day, day unit, start and title text views, a title LinearLayout and a
 * trash image. inflate builds the view tree from R.layout.item_card and passes the root to bind.
 * bind gathers nine children by ID and reuses the root as swipeLayout. Views are looked up once,
 * so callers can keep this object and skip findViewById on each reuse.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.swiperevallayout.SwipeRevealLayout;
import com.allero.timenote.R;

/**
 * Ten public view fields, all final and non-null once constructed; rootView stays private and is
 * exposed through getRoot.
 */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout bgFrameLayout;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ConstraintLayout bottomConstriantLayout;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView dayUnitTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final LinearLayout titleLinLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView trashIv;

  private ItemCardBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout bgFrameLayout, @NonNull ImageView bgIv,
      @NonNull ConstraintLayout bottomConstriantLayout, @NonNull TextView dayTv,
      @NonNull TextView dayUnitTv, @NonNull TextView startTv, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull LinearLayout titleLinLayout, @NonNull TextView titleTv,
      @NonNull ImageView trashIv) {
    this.rootView = rootView;
    this.bgFrameLayout = bgFrameLayout;
    this.bgIv = bgIv;
    this.bottomConstriantLayout = bottomConstriantLayout;
    this.dayTv = dayTv;
    this.dayUnitTv = dayUnitTv;
    this.startTv = startTv;
    this.swipeLayout = swipeLayout;
    this.titleLinLayout = titleLinLayout;
    this.titleTv = titleTv;
    this.trashIv = trashIv;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is returned detached and without layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the inflater build layout parameters for
    // the root from parent. The separate addView below then attaches the root only when asked.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null, id still holds that
    // view's ID. For example, if bg_iv is absent, the block exits right after the bg_frame_layout
    // lookup succeeds, and the message names bg_iv.
    missingId: {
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
      ConstraintLayout bottomConstriantLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById skips the view it starts from. It
      // is cast and stored as swipeLayout with no null check.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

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

      id = R.id.trash_iv;
      ImageView trashIv = ViewBindings.findChildViewById(rootView, id);
      if (trashIv == null) {
        break missingId;
      }

      return new ItemCardBinding((SwipeRevealLayout) rootView, bgFrameLayout, bgIv,
          bottomConstriantLayout, dayTv, dayUnitTv, startTv, swipeLayout, titleLinLayout, titleTv,
          trashIv);
    }
    // getResourceName expands the numeric ID to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
