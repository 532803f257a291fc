/*
 * Connects the activity_set_passowrd layout to typed fields for its two setting preferences,
 * switch preference, divider and toolbar. inflate builds the tree from the layout resource. bind
 * then locates each of the five children by id beneath the LinearLayout root and passes them to
 * the private constructor. Callers set getRoot as the content view and drive the preferences and
 * toolbar through the public fields. Construction happens only after every lookup succeeds, so
 * each public field refers to a real view.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignSettingPreference;
import com.allero.timenote.widget.DesignSettingSwitchPreference;
import com.allero.timenote.widget.v3.DesignToolbarV3;

public final class ActivitySetPassowrdBinding implements ViewBinding {
  /**
   * The outermost view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DesignSettingPreference changePasswordPreference;

  @NonNull
  public final DesignSettingPreference changePasswordTypePreference;

  @NonNull
  public final FrameLayout dividerView;

  @NonNull
  public final DesignSettingSwitchPreference openPreference;

  @NonNull
  public final DesignToolbarV3 toolbar;

  /**
   * The argument order matches the field order and the lookup order in bind; the constructor is
   * private, so bind is the only caller.
   */
  private ActivitySetPassowrdBinding(@NonNull LinearLayout rootView,
      @NonNull DesignSettingPreference changePasswordPreference,
      @NonNull DesignSettingPreference changePasswordTypePreference,
      @NonNull FrameLayout dividerView,
      @NonNull DesignSettingSwitchPreference openPreference,
      @NonNull DesignToolbarV3 toolbar) {
    this.rootView = rootView;
    this.changePasswordPreference = changePasswordPreference;
    this.changePasswordTypePreference = changePasswordTypePreference;
    this.dividerView = dividerView;
    this.openPreference = openPreference;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPassowrdBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a container, so the root gets no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPassowrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false is passed whatever the flag says, so the parent serves only for layout params
    // here. Attaching happens in the next step, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_passowrd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPassowrdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The five lookups stop at the first null. For example, if divider_view is missing, both
    // change_password preferences were found, open_preference and toolbar are skipped, and id
    // names divider_view.
    missingId: {
      id = R.id.change_password_preference;
      DesignSettingPreference changePasswordPreference = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordPreference == null) {
        break missingId;
      }

      id = R.id.change_password_type_preference;
      DesignSettingPreference changePasswordTypePreference = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTypePreference == null) {
        break missingId;
      }

      id = R.id.divider_view;
      FrameLayout dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.open_preference;
      DesignSettingSwitchPreference openPreference = ViewBindings.findChildViewById(rootView, id);
      if (openPreference == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DesignToolbarV3 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all five views are found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivitySetPassowrdBinding((LinearLayout) rootView, changePasswordPreference,
          changePasswordTypePreference, dividerView, openPreference, toolbar);
    }
    // Converts the id of the first missing view into its resource name, so the message identifies
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
