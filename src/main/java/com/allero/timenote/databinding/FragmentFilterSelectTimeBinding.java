/*
 * Gives typed access to the fragment_filter_select_time layout: a root FrameLayout and one
 * required DateTimePickerView. inflate produces the tree and passes it to bind, which finds the
 * picker and only then builds the object, so datePickerView is never null.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

import top.defaults.view.DateTimePickerView;

public final class FragmentFilterSelectTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DateTimePickerView datePickerView;

  private FragmentFilterSelectTimeBinding(@NonNull FrameLayout rootView,
      @NonNull DateTimePickerView datePickerView) {
    this.rootView = rootView;
    this.datePickerView = datePickerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the layout root itself; addView attaches it afterwards if
    // requested.
    View root = inflater.inflate(R.layout.fragment_filter_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterSelectTimeBinding bind(@NonNull View rootView) {
    int id;
    // With only one child, id can only be datePickerView when the break is taken, and the
    // exception names it.
    missingId: {
      id = R.id.datePickerView;
      DateTimePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentFilterSelectTimeBinding((FrameLayout) rootView, datePickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
