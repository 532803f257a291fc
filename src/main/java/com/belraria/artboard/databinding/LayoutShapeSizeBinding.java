/*
 * Binds the layout_shape_size layout: a FrameLayout root holding five ImageViews for circle,
 * photo, rectangle, rounded rectangle and triangle. inflate builds the layout and passes its root
 * to bind. bind finds the five views by id and either returns a binding with every field set or
 * throws a NullPointerException naming the first missing id.
 */
package com.belraria.artboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraria.artboard.R;

public final class LayoutShapeSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView circleIv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final ImageView rectIv;

  @NonNull
  public final ImageView roundIv;

  @NonNull
  public final ImageView triangleIv;

  private LayoutShapeSizeBinding(@NonNull FrameLayout rootView, @NonNull ImageView circleIv,
      @NonNull ImageView photoIv, @NonNull ImageView rectIv, @NonNull ImageView roundIv,
      @NonNull ImageView triangleIv) {
    this.rootView = rootView;
    this.circleIv = circleIv;
    this.photoIv = photoIv;
    this.rectIv = rectIv;
    this.roundIv = roundIv;
    this.triangleIv = triangleIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShapeSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShapeSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that bind gets the layout root. It is added to
    // parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_shape_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShapeSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order circle, photo, rect, round, triangle. If rect_iv and triangle_iv
    // were both absent, the block is left at rect_iv and the message names only that one.
    missingId: {
      id = R.id.circle_iv;
      ImageView circleIv = rootView.findViewById(id);
      if (circleIv == null) {
        break missingId;
      }

      // photo_iv is also looked up by ActivityArtBoardBinding; here the lookup searches only this
      // root's subtree.
      id = R.id.photo_iv;
      ImageView photoIv = rootView.findViewById(id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.rect_iv;
      ImageView rectIv = rootView.findViewById(id);
      if (rectIv == null) {
        break missingId;
      }

      id = R.id.round_iv;
      ImageView roundIv = rootView.findViewById(id);
      if (roundIv == null) {
        break missingId;
      }

      id = R.id.triangle_iv;
      ImageView triangleIv = rootView.findViewById(id);
      if (triangleIv == null) {
        break missingId;
      }

      return new LayoutShapeSizeBinding((FrameLayout) rootView, circleIv, photoIv, rectIv, roundIv,
          triangleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
