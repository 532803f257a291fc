/*
 * Holds typed references to the PhotoView and DesignToolbar inside the FrameLayout root of
 * activity_asset_image. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up each required child by id and builds the binding through the private constructor,
 * or throws if a child is absent.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.allero.timenote.R;
import com.allero.timenote.widget.DesignToolbar;

public final class ActivityAssetImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView photoIv;

  @NonNull
  public final DesignToolbar toolbar;

  private ActivityAssetImageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoIv,
      @NonNull DesignToolbar toolbar) {
    this.rootView = rootView;
    this.photoIv = photoIv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand gives both overloads one inflation path. A
    // parent, when given, still supplies layout params to the root.
    View root = inflater.inflate(R.layout.activity_asset_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.photo_iv;
      PhotoView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DesignToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new ActivityAssetImageBinding((FrameLayout) rootView, photoIv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
