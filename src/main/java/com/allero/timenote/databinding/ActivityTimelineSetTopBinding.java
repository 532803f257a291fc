/*
 * Keeps references to the eleven named children of the activity_timeline_set_top layout under a
 * LinearLayout root, among them a switch, a cover image, two MineCommonPreference rows, date and
 * day texts and a DesignToolbar. inflate creates the layout and hands its root to bind. bind finds
 * each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so an instance exists only when all eleven children are present and every public
 * field is set.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignToolbar;
import com.allero.timenote.widget.MineCommonPreference;

public final class ActivityTimelineSetTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the platform Switch, so the view under auto_change_switch must be a Switch or a
   * subclass of it.
   */
  @NonNull
  public final Switch autoChangeSwitch;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final MineCommonPreference customDescPreference;

  @NonNull
  public final MineCommonPreference customPictureDesc;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView encourageTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final DesignToolbar toolbar;

  @NonNull
  public final TextView weekTv;

  private ActivityTimelineSetTopBinding(@NonNull LinearLayout rootView,
      @NonNull Switch autoChangeSwitch, @NonNull ImageView coverIv,
      @NonNull MineCommonPreference customDescPreference,
      @NonNull MineCommonPreference customPictureDesc, @NonNull LinearLayout dateLayout,
      @NonNull TextView dateTv, @NonNull TextView dayTv, @NonNull TextView encourageTv,
      @NonNull TextView titleTv, @NonNull DesignToolbar toolbar, @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.autoChangeSwitch = autoChangeSwitch;
    this.coverIv = coverIv;
    this.customDescPreference = customDescPreference;
    this.customPictureDesc = customPictureDesc;
    this.dateLayout = dateLayout;
    this.dateTv = dateTv;
    this.dayTv = dayTv;
    this.encourageTv = encourageTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelineSetTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineSetTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater pick layout params that fit parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.activity_timeline_set_top, parent, false);
    // A true attachToParent assumes a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineSetTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Lookup order decides which id is reported. For example, if both cover_iv and week_tv are
    // absent, cover_iv is named, because it is the second of the eleven lookups and week_tv is the
    // last.
    missingId: {
      id = R.id.auto_change_switch;
      // findChildViewById is generic, so the result is cast to the variable's declared type; a
      // view of a different class under this id fails with ClassCastException instead of returning
      // null.
      Switch autoChangeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoChangeSwitch == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.custom_desc_preference;
      MineCommonPreference customDescPreference = ViewBindings.findChildViewById(rootView, id);
      if (customDescPreference == null) {
        break missingId;
      }

      id = R.id.custom_picture_desc;
      MineCommonPreference customPictureDesc = ViewBindings.findChildViewById(rootView, id);
      if (customPictureDesc == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.encourage_tv;
      TextView encourageTv = ViewBindings.findChildViewById(rootView, id);
      if (encourageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DesignToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be a LinearLayout or a
      // subclass of it.
      return new ActivityTimelineSetTopBinding((LinearLayout) rootView, autoChangeSwitch, coverIv,
          customDescPreference, customPictureDesc, dateLayout, dateTv, dayTv, encourageTv, titleTv,
          toolbar, weekTv);
    }
    // id still holds the id of the lookup that broke out, and getResourceName gives its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
