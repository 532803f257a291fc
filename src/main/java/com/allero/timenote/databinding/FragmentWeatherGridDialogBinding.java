/*
 * Binds the fragment_weather_grid_dialog layout: a FrameLayout root containing an ImageView and a
 * RecyclerView. inflate creates the tree and passes the root to bind. bind finds the image first
 * and the list second, then returns a holder with both. A missing view ends in a
 * NullPointerException naming its resource.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class FragmentWeatherGridDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentWeatherGridDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIv, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherGridDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherGridDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, as in the one-argument inflate. In that case the inflated root gets no
    // layout params from a parent.
    View root = inflater.inflate(R.layout.fragment_weather_grid_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherGridDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If close_iv is absent, the block exits before recyclerview is searched. Only close_iv then
    // appears in the error, even when both views are gone.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentWeatherGridDialogBinding((FrameLayout) rootView, closeIv, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
