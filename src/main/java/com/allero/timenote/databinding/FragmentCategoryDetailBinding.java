/*
 * Wraps the fragment_category_detail layout: a CoordinatorLayout root with a floating action
 * button, a progress bar, two RecyclerViews and two LinearLayouts. The static inflate methods
 * funnel into bind, which resolves all six ids in a fixed order. The instance is built only when
 * every id is present, so each public field refers to a live view of the same tree.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;

public final class FragmentCategoryDetailBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final RecyclerView subCategoryRecyclerview;

  @NonNull
  public final LinearLayout topRelayout;

  private FragmentCategoryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ProgressBar progressbar,
      @NonNull LinearLayout recyclerLayout, @NonNull RecyclerView recycleview,
      @NonNull RecyclerView subCategoryRecyclerview, @NonNull LinearLayout topRelayout) {
    this.rootView = rootView;
    this.fab = fab;
    this.progressbar = progressbar;
    this.recyclerLayout = recyclerLayout;
    this.recycleview = recycleview;
    this.subCategoryRecyclerview = subCategoryRecyclerview;
    this.topRelayout = topRelayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation with addView, which fails if it is true while
    // parent is null. Passing false to the inflater keeps its return value the root itself.
    View root = inflater.inflate(R.layout.fragment_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      LinearLayout recyclerLayout = rootView.findViewById(id);
      if (recyclerLayout == null) {
        break missingId;
      }

      // recycleview and subCategoryRecyclerview share a type, so only their ids tell them apart;
      // swapping the ids in the layout would bind them crosswise without any error.
      id = R.id.recycleview;
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.sub_category_recyclerview;
      RecyclerView subCategoryRecyclerview = rootView.findViewById(id);
      if (subCategoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.top_relayout;
      LinearLayout topRelayout = rootView.findViewById(id);
      if (topRelayout == null) {
        break missingId;
      }

      // The CoordinatorLayout cast depends on the layout root; calling bind on a view of another
      // type throws ClassCastException here.
      return new FragmentCategoryDetailBinding((CoordinatorLayout) rootView, fab, progressbar,
          recyclerLayout, recycleview, subCategoryRecyclerview, topRelayout);
    }
    // id holds the id that broke out of the block. For example, it is R.id.recycleview when fab,
    // progressbar and recycler_layout were found but that view was not; the ids after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
