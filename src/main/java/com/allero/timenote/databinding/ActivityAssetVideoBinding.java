/*
 * Binds the activity_asset_video layout, a FrameLayout root holding a DesignToolbar and a
 * VideoView. bind checks toolbar first and video_iv second, returning a binding only if both exist
 * and otherwise throwing with the name of the first one missing. The inflate overloads feed it a
 * freshly inflated root.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignToolbar;

public final class ActivityAssetVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DesignToolbar toolbar;

  @NonNull
  public final VideoView videoIv;

  private ActivityAssetVideoBinding(@NonNull FrameLayout rootView, @NonNull DesignToolbar toolbar,
      @NonNull VideoView videoIv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root view that bind received, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAssetVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false in both overloads, so the inflater never attaches; a non-null
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_asset_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.toolbar;
      DesignToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_iv;
      VideoView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast demands a FrameLayout root and throws ClassCastException
      // otherwise.
      return new ActivityAssetVideoBinding((FrameLayout) rootView, toolbar, videoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
