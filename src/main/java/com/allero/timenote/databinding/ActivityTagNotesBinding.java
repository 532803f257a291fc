/*
 * Binds the activity_tag_notes layout to typed fields for a floating action button, a RecyclerView
 * and a toolbar under a LinearLayout root. inflate creates the tree from the layout resource, and
 * bind resolves the three children by id before calling the private constructor. Callers show
 * getRoot and wire the list, button and toolbar through the public fields. If any of the three
 * views is missing, bind throws instead of returning a binding.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;
import com.allero.timenote.widget.v3.DesignToolbarV3;

public final class ActivityTagNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton addBtn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final DesignToolbarV3 toolbar;

  /**
   * Private, so instances come only from bind. The arguments follow the same order as the lookups.
   */
  private ActivityTagNotesBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton addBtn, @NonNull RecyclerView recyclerview,
      @NonNull DesignToolbarV3 toolbar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only sets layout params, and addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tag_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is add_btn, recyclerview, toolbar. If recyclerview is absent, toolbar is not
    // searched and the error names recyclerview.
    missingId: {
      id = R.id.add_btn;
      FloatingActionButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DesignToolbarV3 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityTagNotesBinding((LinearLayout) rootView, addBtn, recyclerview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
