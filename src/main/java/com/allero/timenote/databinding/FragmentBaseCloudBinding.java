/*
 * Binds fragment_base_cloud: a FrameLayout root with thirteen required children, namely four
 * CardCommonPreference items, two Buttons, four TextViews and three LinearLayouts. bind resolves
 * them in alphabetical order of field name and throws at the first one absent. The binding is
 * therefore never returned partly filled. The fields hold references only: bind sets no text,
 * visibility or listener, so showing, hiding or filling them is up to the code that uses the
 * binding.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.CardCommonPreference;

public final class FragmentBaseCloudBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardCommonPreference assetRepositoryPreference;

  @NonNull
  public final Button backupBtn;

  @NonNull
  public final TextView backupTimeTv;

  @NonNull
  public final CardCommonPreference explainPreference;

  @NonNull
  public final TextView lastLoginTimeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CardCommonPreference openLocalPreference;

  @NonNull
  public final CardCommonPreference restorePreference;

  @NonNull
  public final Button signBtn;

  @NonNull
  public final TextView signTv;

  /**
   * signedLinLayout and unsignedLinearLayout are both required and bound together; bind does not
   * choose between them or change either one's visibility.
   */
  @NonNull
  public final LinearLayout signedLinLayout;

  @NonNull
  public final LinearLayout unsignedLinearLayout;

  @NonNull
  public final LinearLayout userInfoLinLayout;

  /**
   * Argument order matches field declaration order and bind's lookup order. Swapping two arguments
   * of the same type, such as nameTv and signTv or backupBtn and signBtn, would still compile but
   * would bind the wrong views.
   */
  private FragmentBaseCloudBinding(@NonNull FrameLayout rootView,
      @NonNull CardCommonPreference assetRepositoryPreference, @NonNull Button backupBtn,
      @NonNull TextView backupTimeTv, @NonNull CardCommonPreference explainPreference,
      @NonNull TextView lastLoginTimeTv, @NonNull TextView nameTv,
      @NonNull CardCommonPreference openLocalPreference,
      @NonNull CardCommonPreference restorePreference, @NonNull Button signBtn,
      @NonNull TextView signTv, @NonNull LinearLayout signedLinLayout,
      @NonNull LinearLayout unsignedLinearLayout, @NonNull LinearLayout userInfoLinLayout) {
    this.rootView = rootView;
    this.assetRepositoryPreference = assetRepositoryPreference;
    this.backupBtn = backupBtn;
    this.backupTimeTv = backupTimeTv;
    this.explainPreference = explainPreference;
    this.lastLoginTimeTv = lastLoginTimeTv;
    this.nameTv = nameTv;
    this.openLocalPreference = openLocalPreference;
    this.restorePreference = restorePreference;
    this.signBtn = signBtn;
    this.signTv = signTv;
    this.signedLinLayout = signedLinLayout;
    this.unsignedLinearLayout = unsignedLinearLayout;
    this.userInfoLinLayout = userInfoLinLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true, parent must be non-null since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_base_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseCloudBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.asset_repository_preference;
      // The generic lookup is cast to CardCommonPreference on assignment, so the view under
      // asset_repository_preference must be that class or a subclass, else ClassCastException.
      CardCommonPreference assetRepositoryPreference = ViewBindings.findChildViewById(rootView, id);
      if (assetRepositoryPreference == null) {
        break missingId;
      }

      id = R.id.backup_btn;
      Button backupBtn = ViewBindings.findChildViewById(rootView, id);
      if (backupBtn == null) {
        break missingId;
      }

      id = R.id.backup_time_tv;
      TextView backupTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (backupTimeTv == null) {
        break missingId;
      }

      id = R.id.explain_preference;
      CardCommonPreference explainPreference = ViewBindings.findChildViewById(rootView, id);
      if (explainPreference == null) {
        break missingId;
      }

      id = R.id.last_login_time_tv;
      TextView lastLoginTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginTimeTv == null) {
        break missingId;
      }

      // The search covers only rootView's subtree, so a name_tv id in another layout elsewhere in
      // the window is not picked up.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.open_local_preference;
      CardCommonPreference openLocalPreference = ViewBindings.findChildViewById(rootView, id);
      if (openLocalPreference == null) {
        break missingId;
      }

      id = R.id.restore_preference;
      CardCommonPreference restorePreference = ViewBindings.findChildViewById(rootView, id);
      if (restorePreference == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      Button signBtn = ViewBindings.findChildViewById(rootView, id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.sign_tv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.signed_lin_layout;
      LinearLayout signedLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (signedLinLayout == null) {
        break missingId;
      }

      id = R.id.unsigned_linear_layout;
      LinearLayout unsignedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (unsignedLinearLayout == null) {
        break missingId;
      }

      id = R.id.user_info_lin_layout;
      LinearLayout userInfoLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLinLayout == null) {
        break missingId;
      }

      // All thirteen children are checked before the FrameLayout cast, so a wrong root type is
      // seen only after every lookup passes.
      return new FragmentBaseCloudBinding((FrameLayout) rootView, assetRepositoryPreference,
          backupBtn, backupTimeTv, explainPreference, lastLoginTimeTv, nameTv, openLocalPreference,
          restorePreference, signBtn, signTv, signedLinLayout, unsignedLinearLayout, userInfoLinLayout);
    }
    // Example: if the first eight lookups succeed and sign_btn is absent, id is R.id.sign_btn and
    // the message names it; sign_tv and the three layouts after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
