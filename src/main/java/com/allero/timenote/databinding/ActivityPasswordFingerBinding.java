/*
 * Binds R.layout.activity_password_finger: a RelativeLayout root with a TextView under des and a
 * LinearLayout under finger. bind looks up des and then finger. It returns a binding only when
 * both exist; otherwise it throws, naming the first missing id. Both inflate overloads pass the
 * tree they just built into bind.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class ActivityPasswordFingerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final LinearLayout finger;

  private ActivityPasswordFingerBinding(@NonNull RelativeLayout rootView, @NonNull TextView des,
      @NonNull LinearLayout finger) {
    this.rootView = rootView;
    this.des = des;
    this.finger = finger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordFingerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root, which bind needs;
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_password_finger, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordFingerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order des then finger. If both are absent, the break after des leaves id at
    // R.id.des, so only that id is reported.
    missingId: {
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.finger;
      LinearLayout finger = ViewBindings.findChildViewById(rootView, id);
      if (finger == null) {
        break missingId;
      }

      // Reached only when both children were found, so neither field is null.
      return new ActivityPasswordFingerBinding((RelativeLayout) rootView, des, finger);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
