/*
 * Holds the two children of the item_set_location layout, a LinearLayout and a
 * MineCommonPreference, under a LinearLayout root. Both inflate overloads inflate and then
 * delegate to bind. bind finds default_layout before location_preference and throws
 * NullPointerException naming the first one not found.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.MineCommonPreference;

public final class ItemSetLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout defaultLayout;

  /**
   * bind assigns this from an unchecked generic lookup. A view under location_preference that is
   * not a MineCommonPreference fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final MineCommonPreference locationPreference;

  private ItemSetLocationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout defaultLayout,
      @NonNull MineCommonPreference locationPreference) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.locationPreference = locationPreference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand afterwards means the returned binding always wraps the inflated row,
    // whether or not it was added to parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_set_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetLocationBinding bind(@NonNull View rootView) {
    // Look up each required child; the label is left at the first missing one.
    int id;
    missingId: {
      id = R.id.default_layout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.location_preference;
      MineCommonPreference locationPreference = ViewBindings.findChildViewById(rootView, id);
      if (locationPreference == null) {
        break missingId;
      }

      // The root cast runs last. A root that is not a LinearLayout throws ClassCastException only
      // after both children have been found.
      return new ItemSetLocationBinding((LinearLayout) rootView, defaultLayout, locationPreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
