/*
 * Holds typed references to the six views of the navigation_header layout, four image views and
 * two text views, under a FrameLayout root. inflate builds the tree and hands it to bind, and bind
 * can also be called on a tree inflated elsewhere. Either way a binding exists only once every
 * listed view has been found.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allero.timenote.R;

public final class NavigationHeaderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView loginDesc;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ImageView topSettingIv;

  @NonNull
  public final ImageView vipIv;

  private NavigationHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgIv,
      @NonNull TextView loginDesc, @NonNull TextView loginTv, @NonNull ImageView logoIv,
      @NonNull ImageView topSettingIv, @NonNull ImageView vipIv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.loginDesc = loginDesc;
    this.loginTv = loginTv;
    this.logoIv = logoIv;
    this.topSettingIv = topSettingIv;
    this.vipIv = vipIv;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here. The view is attached afterwards by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.login_desc;
      TextView loginDesc = rootView.findViewById(id);
      if (loginDesc == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.top_setting_iv;
      ImageView topSettingIv = rootView.findViewById(id);
      if (topSettingIv == null) {
        break missingId;
      }

      id = R.id.vip_iv;
      ImageView vipIv = rootView.findViewById(id);
      if (vipIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even after all
      // children were found.
      return new NavigationHeaderBinding((FrameLayout) rootView, bgIv, loginDesc, loginTv, logoIv,
          topSettingIv, vipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
