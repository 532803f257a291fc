/*
 * Binds R.layout.layout_design_setting_preference_category, a LinearLayout root holding one
 * TextView, and gives callers that text view as categoryNameTv. The inflate overloads build the
 * tree and pass it to bind. bind fails fast with a NullPointerException naming the id when the
 * text view is absent.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutDesignSettingPreferenceCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameTv;

  private LayoutDesignSettingPreferenceCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameTv) {
    this.rootView = rootView;
    this.categoryNameTv = categoryNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesignSettingPreferenceCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesignSettingPreferenceCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root and not the parent.
    // Attaching is done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_design_setting_preference_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesignSettingPreferenceCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure message names category_name_tv. A view under that id that
      // is not a TextView fails with ClassCastException instead.
      id = R.id.category_name_tv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      return new LayoutDesignSettingPreferenceCategoryBinding((LinearLayout) rootView,
          categoryNameTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
