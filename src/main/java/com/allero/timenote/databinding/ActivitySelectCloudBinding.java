/*
 * Binds the activity_select_cloud layout to typed view fields. inflate builds the view tree from
 * the layout resource. bind then looks up five required child views by id and passes them, with
 * the LinearLayout root, to the private constructor. Callers use getRoot as the content view and
 * reach the children through the public final fields. A binding object exists only when every
 * required view was found; otherwise bind throws before any instance is made.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.MineCommonPreference;

/**
 * Each instance wraps exactly one inflated tree, and its fields are final and set once, so a newly
 * inflated layout needs a new binding.
 */
public final class ActivitySelectCloudBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout baiduLayout;

  @NonNull
  public final ImageView cloudIv;

  @NonNull
  public final MineCommonPreference localPreference;

  @NonNull
  public final MineCommonPreference onedrivePreference;

  @NonNull
  public final MineCommonPreference webdavPreference;

  private ActivitySelectCloudBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout baiduLayout, @NonNull ImageView cloudIv,
      @NonNull MineCommonPreference localPreference,
      @NonNull MineCommonPreference onedrivePreference,
      @NonNull MineCommonPreference webdavPreference) {
    this.rootView = rootView;
    this.baiduLayout = baiduLayout;
    this.cloudIv = cloudIv;
    this.localPreference = localPreference;
    this.onedrivePreference = onedrivePreference;
    this.webdavPreference = webdavPreference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so a given parent only shapes the root's layout
    // params and the addView below does the attaching. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_select_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCloudBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null one ends the block, so only one missing view
    // is reported. For example, if baidu_layout is present and cloud_iv is absent, id holds
    // cloud_iv and the three preference lookups are never tried.
    missingId: {
      id = R.id.baidu_layout;
      ConstraintLayout baiduLayout = ViewBindings.findChildViewById(rootView, id);
      if (baiduLayout == null) {
        break missingId;
      }

      id = R.id.cloud_iv;
      ImageView cloudIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudIv == null) {
        break missingId;
      }

      id = R.id.local_preference;
      MineCommonPreference localPreference = ViewBindings.findChildViewById(rootView, id);
      if (localPreference == null) {
        break missingId;
      }

      id = R.id.onedrive_preference;
      MineCommonPreference onedrivePreference = ViewBindings.findChildViewById(rootView, id);
      if (onedrivePreference == null) {
        break missingId;
      }

      id = R.id.webdav_preference;
      MineCommonPreference webdavPreference = ViewBindings.findChildViewById(rootView, id);
      if (webdavPreference == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivitySelectCloudBinding((LinearLayout) rootView, baiduLayout, cloudIv,
          localPreference, onedrivePreference, webdavPreference);
    }
    // getResourceName turns the numeric id still held in id into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
