/*
 * Binds fragment_backtrack_filter: a FrameLayout root holding a DesignEmptyView, a RecyclerView
 * and a DesignToolbar. The views are resolved once in bind, in the order empty_view,
 * recycler_view, toolbar. They are kept as final fields, so later code reads them without further
 * lookups. Both inflate paths reach the same bind, and a missing child ends it with an NPE naming
 * that id.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignEmptyView;
import com.allero.timenote.widget.DesignToolbar;

public final class FragmentBacktrackFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind assigns the lookup straight to this type, so the view under empty_view must be a
   * DesignEmptyView or a subclass.
   */
  @NonNull
  public final DesignEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DesignToolbar toolbar;

  private FragmentBacktrackFilterBinding(@NonNull FrameLayout rootView,
      @NonNull DesignEmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull DesignToolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBacktrackFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBacktrackFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_backtrack_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBacktrackFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.empty_view;
      DesignEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView and their subtrees in order and skips
      // rootView itself, so the first descendant carrying the toolbar id is the one bound.
      id = R.id.toolbar;
      DesignToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast to FrameLayout only after all three children are found; another root type throws
      // ClassCastException.
      return new FragmentBacktrackFilterBinding((FrameLayout) rootView, emptyView, recyclerView,
          toolbar);
    }
    // Example: empty_view found and recycler_view missing leaves id at R.id.recycler_view, so
    // toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
