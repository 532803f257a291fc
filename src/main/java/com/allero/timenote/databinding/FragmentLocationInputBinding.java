/*
 * Holds typed references to the fragment_location_input layout, whose root is a LinearLayout with
 * one looked-up child, location_switch. Both inflate overloads end in bind, and bind can also wrap
 * a root the caller inflated. bind throws instead of returning when the switch is absent, so any
 * instance it builds has both references set.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class FragmentLocationInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch locationSwitch;

  private FragmentLocationInputBinding(@NonNull LinearLayout rootView,
      @NonNull Switch locationSwitch) {
    this.rootView = rootView;
    this.locationSwitch = locationSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params, while attach stays false.
    // The manual addView below does the attaching, so bind still gets the layout root rather than
    // the parent. With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_location_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the lookup fails, the ID is stored and control jumps past the return to the throw. For
    // example, a missing switch gives "Missing required view with ID:
    // <package>:id/location_switch", since getResourceName returns package:type/entry.
    missingId: {
      Switch locationSwitch = ViewBindings.findChildViewById(rootView, R.id.location_switch);
      if (locationSwitch == null) {
        id = R.id.location_switch;
        break missingId;
      }

      return new FragmentLocationInputBinding((LinearLayout) rootView, locationSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
