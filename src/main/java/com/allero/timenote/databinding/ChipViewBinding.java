/*
 * Wraps the chip_view layout, whose root is a single Material Chip with no exposed children.
 * inflate creates the chip and hands it to bind, which checks it for null and casts it, so getRoot
 * is the only field.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.allero.timenote.R;

public final class ChipViewBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ChipViewBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the chip's layout_ attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The chip is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.chip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave getRoot returning null, so a null root is rejected
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip fails this cast with ClassCastException.
    return new ChipViewBinding((Chip) rootView);
  }
}
