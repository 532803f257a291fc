/*
 * Binds R.layout.activity_n_f_c_write: its RelativeLayout root plus the TextViews device_tv and
 * state_tv, looked up in that order. Both inflate overloads delegate to bind, so every binding
 * returned holds non-null references to all three views.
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

public final class ActivityNFCWriteBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final TextView stateTv;

  private ActivityNFCWriteBinding(@NonNull RelativeLayout rootView, @NonNull TextView deviceTv,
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
  public static ActivityNFCWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNFCWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException after the
    // layout has already been inflated.
    View root = inflater.inflate(R.layout.activity_n_f_c_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNFCWriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.device_tv;
      TextView deviceTv = (TextView) rootView.findViewById(id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      // Lookup order matters only for the error message: the first null found decides which id is
      // reported.
      TextView stateTv = (TextView) rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; another root type fails this cast with
      // ClassCastException.
      return new ActivityNFCWriteBinding((RelativeLayout) rootView, deviceTv, stateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
