/*
 * Binds a list item with a FrameLayout root holding a background ImageView and a DesignCheckBox
 * from the app's widget package. bind looks up the image first and the checkbox second, so if both
 * are absent the exception names bg_iv. Each inflate overload inflates
 * R.layout.item_crate_card_color and passes the root to bind.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignCheckBox;

public final class ItemCrateCardColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgIv;

  /**
   * Typed as DesignCheckBox, so a view with this ID but of another class fails with
   * ClassCastException inside bind, not with the missing-view exception.
   */
  @NonNull
  public final DesignCheckBox designCheckbox;

  private ItemCrateCardColorBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgIv,
      @NonNull DesignCheckBox designCheckbox) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.designCheckbox = designCheckbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrateCardColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrateCardColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent with a null parent throws NullPointerException at addView, after inflation
    // has already run.
    View root = inflater.inflate(R.layout.item_crate_card_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrateCardColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.design_checkbox;
      DesignCheckBox designCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (designCheckbox == null) {
        break missingId;
      }

      return new ItemCrateCardColorBinding((FrameLayout) rootView, bgIv, designCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
