/*
 * Wraps the common_tab_layout layout, whose root is itself a Material TabLayout. bind checks the
 * root for null and casts it, so getRoot and the tabLayout field refer to the same view, and
 * callers can use either.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.allero.timenote.R;

public final class CommonTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private CommonTabLayoutBinding(@NonNull TabLayout rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only shapes the layout params. The view is attached
    // below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.common_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTabLayoutBinding bind(@NonNull View rootView) {
    // A null root would pass the casts and leave both fields null, so it is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tab layout, so no child lookup is needed; a root of another type fails this
    // cast.
    TabLayout tabLayout = (TabLayout) rootView;

    // The same object fills both fields, so they always refer to one view.
    return new CommonTabLayoutBinding((TabLayout) rootView, tabLayout);
  }
}
