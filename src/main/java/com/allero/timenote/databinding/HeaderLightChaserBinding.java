/*
 * Binds the header_light_chaser layout. It has no child views with ids to expose, so the holder
 * carries only its LinearLayout root. inflate builds the tree and passes the root to bind, which
 * wraps it without any lookups.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class HeaderLightChaserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderLightChaserBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLightChaserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLightChaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_light_chaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLightChaserBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is the only guard. A null root is rejected with
    // a NullPointerException whose message is just the parameter name. A root that is not a
    // LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderLightChaserBinding((LinearLayout) rootView);
  }
}
