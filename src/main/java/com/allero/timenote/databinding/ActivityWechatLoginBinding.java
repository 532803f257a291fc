/*
 * Keeps references to the eight named children of the activity_wechat_login layout, under a
 * ConstraintLayout root: a login button, a logo, a privacy checkbox with its layouts and texts, a
 * user license text and a text named justSeeTv. inflate creates the layout and forwards its root
 * to bind. bind finds each child by id in a fixed order and throws on the first id it cannot find,
 * so every public field of a built instance refers to a view in that tree.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

/**
 * 登录页面
 */
public final class ActivityWechatLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomUserPrivacyLayout;

  @NonNull
  public final TextView justSeeTv;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final CheckBox privacyCb;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView userLicenseTv;

  private ActivityWechatLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomUserPrivacyLayout, @NonNull TextView justSeeTv,
      @NonNull Button loginBtn, @NonNull ImageView logoIv, @NonNull CheckBox privacyCb,
      @NonNull LinearLayout privacyLayout, @NonNull TextView privacyTv,
      @NonNull TextView userLicenseTv) {
    this.rootView = rootView;
    this.bottomUserPrivacyLayout = bottomUserPrivacyLayout;
    this.justSeeTv = justSeeTv;
    this.loginBtn = loginBtn;
    this.logoIv = logoIv;
    this.privacyCb = privacyCb;
    this.privacyLayout = privacyLayout;
    this.privacyTv = privacyTv;
    this.userLicenseTv = userLicenseTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can create layout params that
    // fit it, while leaving the actual adding to the check below.
    View root = inflater.inflate(R.layout.activity_wechat_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: when bottom_user_privacy_layout and login_btn are
      // both absent, bottom_user_privacy_layout is named, because it is looked up first.
      id = R.id.bottom_user_privacy_layout;
      LinearLayout bottomUserPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomUserPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.just_see_tv;
      TextView justSeeTv = ViewBindings.findChildViewById(rootView, id);
      if (justSeeTv == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      // The view found here is cast to CheckBox. A view of another class under privacy_cb fails
      // with ClassCastException rather than a missing-view error.
      id = R.id.privacy_cb;
      CheckBox privacyCb = ViewBindings.findChildViewById(rootView, id);
      if (privacyCb == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.user_license_tv;
      TextView userLicenseTv = ViewBindings.findChildViewById(rootView, id);
      if (userLicenseTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityWechatLoginBinding((ConstraintLayout) rootView, bottomUserPrivacyLayout,
          justSeeTv, loginBtn, logoIv, privacyCb, privacyLayout, privacyTv, userLicenseTv);
    }
    // id still holds the failing lookup's id; getResourceName gives a readable name, for example
    // one ending in id/user_license_tv when that is the only child absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
