/*
 * Binds the activity_setting layout to typed fields for a text view and ten preference widgets.
 * inflate creates the tree from the layout resource. bind finds each required child by id under
 * the NestedScrollView root and passes all eleven views to the private constructor. Callers set
 * getRoot as the screen content and reach each setting row through the public final fields.
 * Because bind constructs the object only after every lookup succeeds, no public field is ever
 * null.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignSettingPreference;
import com.allero.timenote.widget.DesignSettingSwitchPreference;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The scrolling top view of the layout; getRoot returns it typed as NestedScrollView rather than
   * a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView categoryNameTv;

  @NonNull
  public final DesignSettingPreference darkModePreference;

  @NonNull
  public final DesignSettingPreference defaultCategoryPreference;

  @NonNull
  public final DesignSettingPreference defaultTemplatePreference;

  @NonNull
  public final DesignSettingPreference languagePreference;

  @NonNull
  public final DesignSettingPreference locationPreference;

  /**
   * This is the only field typed DesignSettingSwitchPreference; the other ten view fields are a
   * text view and DesignSettingPreference rows.
   */
  @NonNull
  public final DesignSettingSwitchPreference locationSwitchPreference;

  @NonNull
  public final DesignSettingPreference passwordPreference;

  @NonNull
  public final DesignSettingPreference setTimelineTopPreference;

  @NonNull
  public final DesignSettingPreference themePreference;

  @NonNull
  public final DesignSettingPreference userinfoPreference;

  /**
   * The constructor takes the eleven views in the same order that bind looks them up. It is
   * private, so a binding can only come from bind, either directly or through inflate.
   */
  private ActivitySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView categoryNameTv, @NonNull DesignSettingPreference darkModePreference,
      @NonNull DesignSettingPreference defaultCategoryPreference,
      @NonNull DesignSettingPreference defaultTemplatePreference,
      @NonNull DesignSettingPreference languagePreference,
      @NonNull DesignSettingPreference locationPreference,
      @NonNull DesignSettingSwitchPreference locationSwitchPreference,
      @NonNull DesignSettingPreference passwordPreference,
      @NonNull DesignSettingPreference setTimelineTopPreference,
      @NonNull DesignSettingPreference themePreference,
      @NonNull DesignSettingPreference userinfoPreference) {
    this.rootView = rootView;
    this.categoryNameTv = categoryNameTv;
    this.darkModePreference = darkModePreference;
    this.defaultCategoryPreference = defaultCategoryPreference;
    this.defaultTemplatePreference = defaultTemplatePreference;
    this.languagePreference = languagePreference;
    this.locationPreference = locationPreference;
    this.locationSwitchPreference = locationSwitchPreference;
    this.passwordPreference = passwordPreference;
    this.setTimelineTopPreference = setTimelineTopPreference;
    this.themePreference = themePreference;
    this.userinfoPreference = userinfoPreference;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params and
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attach is kept false. The manual addView below
    // then does any attaching, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The eleven lookups run top to bottom and the first null one leaves the block. If
    // dark_mode_preference is missing, category_name_tv was found, the nine lookups after it never
    // run, and id holds dark_mode_preference for the message.
    missingId: {
      id = R.id.category_name_tv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.dark_mode_preference;
      DesignSettingPreference darkModePreference = ViewBindings.findChildViewById(rootView, id);
      if (darkModePreference == null) {
        break missingId;
      }

      id = R.id.default_category_preference;
      DesignSettingPreference defaultCategoryPreference = ViewBindings.findChildViewById(rootView, id);
      if (defaultCategoryPreference == null) {
        break missingId;
      }

      id = R.id.default_template_preference;
      DesignSettingPreference defaultTemplatePreference = ViewBindings.findChildViewById(rootView, id);
      if (defaultTemplatePreference == null) {
        break missingId;
      }

      id = R.id.language_preference;
      DesignSettingPreference languagePreference = ViewBindings.findChildViewById(rootView, id);
      if (languagePreference == null) {
        break missingId;
      }

      id = R.id.location_preference;
      DesignSettingPreference locationPreference = ViewBindings.findChildViewById(rootView, id);
      if (locationPreference == null) {
        break missingId;
      }

      id = R.id.location_switch_preference;
      DesignSettingSwitchPreference locationSwitchPreference = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchPreference == null) {
        break missingId;
      }

      id = R.id.password_preference;
      DesignSettingPreference passwordPreference = ViewBindings.findChildViewById(rootView, id);
      if (passwordPreference == null) {
        break missingId;
      }

      id = R.id.set_timeline_top_preference;
      DesignSettingPreference setTimelineTopPreference = ViewBindings.findChildViewById(rootView, id);
      if (setTimelineTopPreference == null) {
        break missingId;
      }

      id = R.id.theme_preference;
      DesignSettingPreference themePreference = ViewBindings.findChildViewById(rootView, id);
      if (themePreference == null) {
        break missingId;
      }

      id = R.id.userinfo_preference;
      DesignSettingPreference userinfoPreference = ViewBindings.findChildViewById(rootView, id);
      if (userinfoPreference == null) {
        break missingId;
      }

      // Reached only when every one of the eleven lookups found its view. The root must be a
      // NestedScrollView, or the cast throws ClassCastException.
      return new ActivitySettingBinding((NestedScrollView) rootView, categoryNameTv,
          darkModePreference, defaultCategoryPreference, defaultTemplatePreference, languagePreference,
          locationPreference, locationSwitchPreference, passwordPreference, setTimelineTopPreference,
          themePreference, userinfoPreference);
    }
    // Resolves id, which still holds the id of the failed lookup, into a resource name, so the
    // exception names the single view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
