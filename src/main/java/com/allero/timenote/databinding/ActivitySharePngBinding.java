/*
 * Wraps the activity_share_png layout, exposing its LinearLayout root, an ImageView with id img
 * and an AppBarLayout. inflate builds the views, attaches the root by hand if asked, and then
 * calls bind. bind looks up img and then mainAppBarLayout1, and throws with the resource name of
 * whichever one is missing first.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.allero.timenote.R;

public final class ActivitySharePngBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppBarLayout mainAppBarLayout1;

  private ActivitySharePngBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull AppBarLayout mainAppBarLayout1) {
    this.rootView = rootView;
    this.img = img;
    this.mainAppBarLayout1 = mainAppBarLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePngBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_png, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePngBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.mainAppBarLayout1;
      AppBarLayout mainAppBarLayout1 = rootView.findViewById(id);
      if (mainAppBarLayout1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivitySharePngBinding((LinearLayout) rootView, img, mainAppBarLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
