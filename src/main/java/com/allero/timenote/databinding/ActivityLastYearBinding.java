/*
 * Binds the activity_last_year layout: a RelativeLayout root that must contain a RecyclerView and
 * a NestedScrollView. The inflate overloads inflate the tree and hand it to bind. bind looks up
 * the RecyclerView first, then the scroll view, and returns an instance only when both exist.
 * Otherwise it throws a NullPointerException with the missing id's name.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ActivityLastYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView swipe;

  private ActivityLastYearBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycler, @NonNull NestedScrollView swipe) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLastYearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLastYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; when attachToParent is true the
    // addView below attaches it and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_last_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLastYearBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the failing id for the exception; if
    // recycler is missing, swipe is never looked up.
    missingId: {
      id = R.id.recycler;
      // findViewById searches from the root down through all descendants.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe;
      NestedScrollView swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityLastYearBinding((RelativeLayout) rootView, recycler, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
