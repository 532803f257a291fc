/*
 * Binds R.layout.activity_n_f_c_read, a RelativeLayout root holding two TextViews, device_tv and
 * state_tv. Either inflate overload ends in bind. bind finds both views by id and returns the
 * binding, or throws naming the first one absent.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allero.timenote.R;

public final class ActivityNFCReadBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final TextView stateTv;

  private ActivityNFCReadBinding(@NonNull RelativeLayout rootView, @NonNull TextView deviceTv,
      @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.deviceTv = deviceTv;
    this.stateTv = stateTv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNFCReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNFCReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root is added to it by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_n_f_c_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNFCReadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.device_tv;
      // findViewById searches rootView and all its descendants. The cast throws ClassCastException
      // if the view with this id is not a TextView.
      TextView deviceTv = (TextView) rootView.findViewById(id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = (TextView) rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      return new ActivityNFCReadBinding((RelativeLayout) rootView, deviceTv, stateTv);
    }
    // Reached only through a break. id is device_tv when both views are missing, and state_tv when
    // only the second is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
