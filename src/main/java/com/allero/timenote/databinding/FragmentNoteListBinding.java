/*
 * Wraps the fragment_note_list layout: a CoordinatorLayout root with a floating action button, a
 * LinearLayout, a RecyclerView and a RelativeLayout. bind collects all four views before the
 * private constructor stores them. A layout that drops one of them therefore fails at binding time
 * instead of at first use.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;

public final class FragmentNoteListBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recycleview;

  /**
   * This is a RelativeLayout here, while fragment_category_detail binds a view with the same id
   * name as a LinearLayout, so code moved between the two bindings must not assume one type.
   */
  @NonNull
  public final RelativeLayout topRelayout;

  private FragmentNoteListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout recyclerLayout,
      @NonNull RecyclerView recycleview, @NonNull RelativeLayout topRelayout) {
    this.rootView = rootView;
    this.fab = fab;
    this.recyclerLayout = recyclerLayout;
    this.recycleview = recycleview;
    this.topRelayout = topRelayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation with addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      LinearLayout recyclerLayout = rootView.findViewById(id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.top_relayout;
      RelativeLayout topRelayout = rootView.findViewById(id);
      if (topRelayout == null) {
        break missingId;
      }

      // Reached only after every view was found; the cast assumes a CoordinatorLayout root.
      return new FragmentNoteListBinding((CoordinatorLayout) rootView, fab, recyclerLayout,
          recycleview, topRelayout);
    }
    // id is the first lookup that came back null; for example, it is R.id.recycler_layout when fab
    // exists but that view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
