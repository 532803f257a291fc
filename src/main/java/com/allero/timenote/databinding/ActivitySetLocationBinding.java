/*
 * Maps the activity_set_location layout onto typed view fields. inflate creates the tree from the
 * layout resource, and bind resolves four required children by id. bind then passes those
 * children, with the FrameLayout root, to the private constructor. Callers show getRoot and use
 * the button, switch preference, list layout and RecyclerView through the public fields. If any
 * one of the four views is absent, bind throws and returns no binding.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignSettingSwitchPreference;

public final class ActivitySetLocationBinding implements ViewBinding {
  /**
   * The top view of the layout; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final DesignSettingSwitchPreference autoLocationPreference;

  @NonNull
  public final LinearLayout locationListLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivitySetLocationBinding(@NonNull FrameLayout rootView, @NonNull Button addBtn,
      @NonNull DesignSettingSwitchPreference autoLocationPreference,
      @NonNull LinearLayout locationListLayout, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.autoLocationPreference = autoLocationPreference;
    this.locationListLayout = locationListLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attach is always false. The
    // manual addView is the only attaching step, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Searched in the order add_btn, auto_location_preference, location_list_layout, recyclerview.
    // If location_list_layout is missing, recyclerview is never looked up and the error names
    // location_list_layout.
    missingId: {
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.auto_location_preference;
      DesignSettingSwitchPreference autoLocationPreference = ViewBindings.findChildViewById(rootView, id);
      if (autoLocationPreference == null) {
        break missingId;
      }

      id = R.id.location_list_layout;
      LinearLayout locationListLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationListLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Only reachable once all four views exist. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new ActivitySetLocationBinding((FrameLayout) rootView, addBtn,
          autoLocationPreference, locationListLayout, recyclerview);
    }
    // id still holds the id of the failed lookup, so this resolves the name of exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
