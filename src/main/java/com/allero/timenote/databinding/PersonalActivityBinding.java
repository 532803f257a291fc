/*
 * Binds the personal_activity layout, whose RelativeLayout root contains a text view and a
 * FrameLayout container. The resulting object exposes both children alongside the root. Both
 * inflate forms end in bind, which checks the two ids and throws, naming the first one that is
 * absent.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allero.timenote.R;

public final class PersonalActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView removeAccountBtn;

  @NonNull
  public final FrameLayout settings;

  private PersonalActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView removeAccountBtn, @NonNull FrameLayout settings) {
    this.rootView = rootView;
    this.removeAccountBtn = removeAccountBtn;
    this.settings = settings;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the separate addView call
    // needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.personal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remove_account_btn;
      TextView removeAccountBtn = rootView.findViewById(id);
      if (removeAccountBtn == null) {
        break missingId;
      }

      id = R.id.settings;
      FrameLayout settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast to RelativeLayout assumes the layout's
      // root type and throws ClassCastException otherwise.
      return new PersonalActivityBinding((RelativeLayout) rootView, removeAccountBtn, settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
