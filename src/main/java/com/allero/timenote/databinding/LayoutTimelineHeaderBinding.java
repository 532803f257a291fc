/*
 * Wraps the inflated timeline header layout and gives callers typed, non-null references to its
 * DesignIndicator and ViewPager2 under a FrameLayout root. Both inflate overloads end in bind,
 * which looks up each child once and throws with the first id it cannot find, so a binding is
 * never built with a missing view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignIndicator;

public final class LayoutTimelineHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DesignIndicator designIndicator;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so every instance comes from bind after both child lookups have already succeeded.
   */
  private LayoutTimelineHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull DesignIndicator designIndicator, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.designIndicator = designIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it without attaching.
    // The explicit addView then attaches, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_timeline_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.design_indicator;
      DesignIndicator designIndicator = ViewBindings.findChildViewById(rootView, id);
      if (designIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException.
      return new LayoutTimelineHeaderBinding((FrameLayout) rootView, designIndicator, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
