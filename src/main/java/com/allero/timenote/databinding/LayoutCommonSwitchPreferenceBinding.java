/*
 * Binds the common switch preference layout, a FrameLayout with a Switch and a title text, to
 * typed fields. inflate creates R.layout.layout_common_switch_preference and passes its root to
 * bind. bind finds id_switch and then title_tv, throwing if either is absent, so both fields are
 * set on every instance.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutCommonSwitchPreferenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as android.widget.Switch, so the layout element with id id_switch must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch idSwitch;

  @NonNull
  public final TextView titleTv;

  private LayoutCommonSwitchPreferenceBinding(@NonNull FrameLayout rootView,
      @NonNull Switch idSwitch, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.idSwitch = idSwitch;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonSwitchPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonSwitchPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params. addView below attaches the root when asked,
    // so bind works on the root either way.
    View root = inflater.inflate(R.layout.layout_common_switch_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonSwitchPreferenceBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.id_switch;
      Switch idSwitch = ViewBindings.findChildViewById(rootView, id);
      if (idSwitch == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutCommonSwitchPreferenceBinding((FrameLayout) rootView, idSwitch, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
