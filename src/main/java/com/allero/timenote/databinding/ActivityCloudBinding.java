/*
 * Binds the activity_cloud layout, a LinearLayout root that must contain one FrameLayout with id
 * cloud. inflate builds the tree and forwards it to bind, which resolves that single child or
 * throws a NullPointerException naming the missing id.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ActivityCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cloud;

  private ActivityCloudBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cloud) {
    this.rootView = rootView;
    this.cloud = cloud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added with addView, so the returned view is always
    // the layout root; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cloud;
      // View.findViewById also checks the root itself, so a root carrying this id would match.
      FrameLayout cloud = rootView.findViewById(id);
      if (cloud == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, else ClassCastException.
      return new ActivityCloudBinding((LinearLayout) rootView, cloud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
