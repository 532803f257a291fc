/*
 * Binds the preference row layout R.layout.layout_design_setting_preference, whose root is a
 * ConstraintLayout, and gives callers an icon, a title and a subtitle view. The inflate overloads
 * build the tree and pass it to bind. bind either returns a binding with all four child views
 * present or throws naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutDesignSettingPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final LinearLayout titleLinLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Called only from bind, after each argument has been checked for null; the fields are fixed
   * from then on.
   */
  private LayoutDesignSettingPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconIv, @NonNull TextView subtitleTv,
      @NonNull LinearLayout titleLinLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.subtitleTv = subtitleTv;
    this.titleLinLayout = titleLinLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesignSettingPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesignSettingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root, which bind casts. A
    // true attachToParent also requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_design_setting_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesignSettingPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order icon, subtitle, title container, title text. If icon_iv and
      // title_tv are both missing, the message names icon_iv.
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

      // The ConstraintLayout cast runs after the lookups, so a root of another class fails with
      // ClassCastException only once all four children are found.
      return new LayoutDesignSettingPreferenceBinding((ConstraintLayout) rootView, iconIv,
          subtitleTv, titleLinLayout, titleTv);
    }
    // id still holds the failed lookup, giving e.g. "Missing required view with ID:
    // com.allero.timenote:id/title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
