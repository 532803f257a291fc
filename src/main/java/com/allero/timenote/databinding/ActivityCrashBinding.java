/*
 * Gives typed access to the views of the activity_crash layout: a LinearLayout root holding a
 * Toolbar and four TextViews. inflate builds the tree and passes its root to bind, which resolves
 * all five children in field order and only then constructs the binding, so any instance it
 * returns has every field set. A missing child instead raises NullPointerException.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar activityNulTolbar;

  @NonNull
  public final TextView activityNulTvAndroidVersion;

  @NonNull
  public final TextView activityNulTvELog;

  @NonNull
  public final TextView activityNulTvModel;

  @NonNull
  public final TextView apkVersionTv;

  private ActivityCrashBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar activityNulTolbar, @NonNull TextView activityNulTvAndroidVersion,
      @NonNull TextView activityNulTvELog, @NonNull TextView activityNulTvModel,
      @NonNull TextView apkVersionTv) {
    this.rootView = rootView;
    this.activityNulTolbar = activityNulTolbar;
    this.activityNulTvAndroidVersion = activityNulTvAndroidVersion;
    this.activityNulTvELog = activityNulTvELog;
    this.activityNulTvModel = activityNulTvModel;
    this.apkVersionTv = apkVersionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot stays false so the inflater
    // returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so that after a break it holds the id that failed: if
    // activity_nul_tolbar and activity_nul_tv_androidVersion are found but activity_nul_tv_eLog is
    // not, the exception names activity_nul_tv_eLog and the last two lookups never run.
    missingId: {
      id = R.id.activity_nul_tolbar;
      Toolbar activityNulTolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityNulTolbar == null) {
        break missingId;
      }

      id = R.id.activity_nul_tv_androidVersion;
      TextView activityNulTvAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (activityNulTvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.activity_nul_tv_eLog;
      TextView activityNulTvELog = ViewBindings.findChildViewById(rootView, id);
      if (activityNulTvELog == null) {
        break missingId;
      }

      id = R.id.activity_nul_tv_model;
      TextView activityNulTvModel = ViewBindings.findChildViewById(rootView, id);
      if (activityNulTvModel == null) {
        break missingId;
      }

      id = R.id.apk_version_tv;
      TextView apkVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (apkVersionTv == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root element has that type; otherwise this
      // throws ClassCastException.
      return new ActivityCrashBinding((LinearLayout) rootView, activityNulTolbar,
          activityNulTvAndroidVersion, activityNulTvELog, activityNulTvModel, apkVersionTv);
    }
    // Runs only after a break, converting id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
