/*
 * Gives typed access to the views of the fragment_card layout. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required child by ID and returns a
 * binding holding all five, or throws naming the first ID it could not find. getRoot returns the
 * FrameLayout root for the caller to display.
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
import com.allero.timenote.widget.CardTypeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of fragment_card: the three type tabs, the container their lists go into and the add button.
 */
public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardTypeView accumulativeTypeView;

  @NonNull
  public final CardTypeView allTypeView;

  @NonNull
  public final CardTypeView countdownTypeView;

  @NonNull
  public final FloatingActionButton floatingBtn;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentCardBinding(@NonNull FrameLayout rootView, @NonNull CardTypeView accumulativeTypeView, @NonNull CardTypeView allTypeView, @NonNull CardTypeView countdownTypeView, @NonNull FloatingActionButton floatingBtn, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.accumulativeTypeView = accumulativeTypeView;
    this.allTypeView = allTypeView;
    this.countdownTypeView = countdownTypeView;
    this.floatingBtn = floatingBtn;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height attributes take effect only once it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent, and the same root reaches bind either way.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID that was
    // not found, so one error path serves all five views.
    missingId: {
      id = R.id.accumulative_type_view;
      CardTypeView accumulativeTypeView = ViewBindings.findChildViewById(rootView, id);
      if (accumulativeTypeView == null) {
        break missingId;
      }

      id = R.id.all_type_view;
      CardTypeView allTypeView = ViewBindings.findChildViewById(rootView, id);
      if (allTypeView == null) {
        break missingId;
      }

      id = R.id.countdown_type_view;
      CardTypeView countdownTypeView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTypeView == null) {
        break missingId;
      }

      id = R.id.floating_btn;
      FloatingActionButton floatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtn == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast treats the root as a FrameLayout, so a root of another type fails here with
      // ClassCastException.
      return new FragmentCardBinding((FrameLayout) rootView, accumulativeTypeView, allTypeView, countdownTypeView, floatingBtn, fragmentContainer);
    }
    // For example, a layout without all_type_view produces a message ending in
    // com.allero.timenote:id/all_type_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
