/*
 * Binds R.layout.activity_nul, a LinearLayout root holding a Toolbar and four TextViews. bind
 * resolves the five children in field order. Either the returned binding holds all of them
 * non-null, or no binding is made and a NullPointerException names the first id not found. Both
 * inflate overloads end in bind.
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

import com.allero.timenote.R;

public final class ActivityNulBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the appcompat Toolbar. A layout that declares the platform android.widget.Toolbar at
   * this id fails the cast in bind.
   */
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

  private ActivityNulBinding(@NonNull LinearLayout rootView, @NonNull Toolbar activityNulTolbar,
      @NonNull TextView activityNulTvAndroidVersion, @NonNull TextView activityNulTvELog,
      @NonNull TextView activityNulTvModel, @NonNull TextView apkVersionTv) {
    this.rootView = rootView;
    this.activityNulTolbar = activityNulTolbar;
    this.activityNulTvAndroidVersion = activityNulTvAndroidVersion;
    this.activityNulTvELog = activityNulTvELog;
    this.activityNulTvModel = activityNulTvModel;
    this.apkVersionTv = apkVersionTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root. parent, if given, only
    // shapes the root's layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNulBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_nul_tolbar;
      Toolbar activityNulTolbar = (Toolbar) rootView.findViewById(id);
      if (activityNulTolbar == null) {
        break missingId;
      }

      id = R.id.activity_nul_tv_androidVersion;
      TextView activityNulTvAndroidVersion = (TextView) rootView.findViewById(id);
      if (activityNulTvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.activity_nul_tv_eLog;
      TextView activityNulTvELog = (TextView) rootView.findViewById(id);
      if (activityNulTvELog == null) {
        break missingId;
      }

      id = R.id.activity_nul_tv_model;
      TextView activityNulTvModel = (TextView) rootView.findViewById(id);
      if (activityNulTvModel == null) {
        break missingId;
      }

      id = R.id.apk_version_tv;
      TextView apkVersionTv = (TextView) rootView.findViewById(id);
      if (apkVersionTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityNulBinding((LinearLayout) rootView, activityNulTolbar,
          activityNulTvAndroidVersion, activityNulTvELog, activityNulTvModel, apkVersionTv);
    }
    // For example, if the layout has the toolbar but not activity_nul_tv_androidVersion, id holds
    // that second id here and the remaining three views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
