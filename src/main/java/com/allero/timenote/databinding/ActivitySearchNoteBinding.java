/*
 * Binds R.layout.activity_search_note: a LinearLayout root containing a DesignEmptyView, a
 * RecyclerView and a DesignSearchToolbar. bind checks empty_view, recyclerview and toolbar in that
 * order and stops at the first one absent, so the exception names the earliest missing id. When
 * all three exist it returns a binding whose final fields are all non-null. The two inflate
 * overloads differ only in whether a parent is supplied and whether the root is added to it.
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

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignEmptyView;
import com.allero.timenote.widget.DesignSearchToolbar;

public final class ActivitySearchNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DesignEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Looked up by R.id.toolbar and typed as DesignSearchToolbar; a view of another class under that
   * id makes bind throw ClassCastException at the assignment rather than return null.
   */
  @NonNull
  public final DesignSearchToolbar toolbar;

  private ActivitySearchNoteBinding(@NonNull LinearLayout rootView,
      @NonNull DesignEmptyView emptyView, @NonNull RecyclerView recyclerview,
      @NonNull DesignSearchToolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container's layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_search_note, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNoteBinding bind(@NonNull View rootView) {
    int id;
    // Example: with empty_view and recyclerview present but toolbar absent, the break leaves id at
    // R.id.toolbar and the message names that resource.
    missingId: {
      id = R.id.empty_view;
      DesignEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DesignSearchToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups succeed.
      return new ActivitySearchNoteBinding((LinearLayout) rootView, emptyView, recyclerview,
          toolbar);
    }
    // getResourceName turns the integer id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
