/*
 * Binds R.layout.layout_design_setting_switch_preference, a ConstraintLayout row with an icon,
 * title, subtitle and a Switch. Control flows the same way as in the plain preference binding:
 * inflate builds the tree, and bind checks every id before calling the private constructor. bind
 * throws naming the first missing id, so a returned binding always has a usable switchSw.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutDesignSettingSwitchPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView subtitleTv;

  /**
   * Typed as the platform android.widget.Switch. bind needs the view under switch_sw to be that
   * class or a subclass, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final Switch switchSw;

  @NonNull
  public final LinearLayout titleLinLayout;

  @NonNull
  public final TextView titleTv;

  private LayoutDesignSettingSwitchPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconIv, @NonNull TextView subtitleTv, @NonNull Switch switchSw,
      @NonNull LinearLayout titleLinLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.subtitleTv = subtitleTv;
    this.switchSw = switchSw;
    this.titleLinLayout = titleLinLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesignSettingSwitchPreferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesignSettingSwitchPreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. A true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_design_setting_switch_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesignSettingSwitchPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      // Checked third, after icon and subtitle. If switch_sw and title_tv are both absent, the
      // message names switch_sw.
      id = R.id.switch_sw;
      Switch switchSw = ViewBindings.findChildViewById(rootView, id);
      if (switchSw == null) {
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

      // The root is cast to ConstraintLayout only after all five children are found, so a root of
      // another class surfaces here as ClassCastException.
      return new LayoutDesignSettingSwitchPreferenceBinding((ConstraintLayout) rootView, iconIv,
          subtitleTv, switchSw, titleLinLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
