/*
 * Wraps the activity_update_detail layout, whose root is a NestedScrollView. No child views are
 * exposed, so bind only checks for null and casts the root, and getRoot is the only way to reach
 * the tree.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ActivityUpdateDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ActivityUpdateDetailBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added separately below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateDetailBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave getRoot returning null, so a null root is rejected here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than NestedScrollView fails this cast with ClassCastException.
    return new ActivityUpdateDetailBinding((NestedScrollView) rootView);
  }
}
