/*
 * Binds the footer_light_charser layout, whose root is a single TextView; there are no child
 * fields, so getRoot is the only handle.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class FooterLightCharserBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds only the root, because bind does no child lookups.
   */
  private FooterLightCharserBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLightCharserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLightCharserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_light_charser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLightCharserBinding bind(@NonNull View rootView) {
    // The explicit check gives an NPE with the message rootView. A non-null root that is not a
    // TextView fails instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterLightCharserBinding((TextView) rootView);
  }
}
