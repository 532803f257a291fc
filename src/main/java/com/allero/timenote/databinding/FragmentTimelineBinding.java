/*
 * Binds the fragment_timeline views to typed fields and implements ViewBinding, so getRoot returns
 * the FrameLayout root. The two inflate overloads inflate the layout and pass its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind resolves all six ids in
 * declaration order through ViewBindings.findChildViewById and constructs the object only if each
 * one is found.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignEmptyView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of fragment_timeline: the note list, the empty view, the title bar with its category and search buttons, and the add button.
 */
public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView allNoteRecyclerview;

  @NonNull
  public final FrameLayout allTitleFrameLayout;

  @NonNull
  public final ImageButton categoryIb;

  @NonNull
  public final DesignEmptyView emptyView;

  @NonNull
  public final FloatingActionButton floatingBtn;

  @NonNull
  public final ImageButton searchIb;

  private FragmentTimelineBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView allNoteRecyclerview, @NonNull FrameLayout allTitleFrameLayout, @NonNull ImageButton categoryIb, @NonNull DesignEmptyView emptyView, @NonNull FloatingActionButton floatingBtn, @NonNull ImageButton searchIb) {
    this.rootView = rootView;
    this.allNoteRecyclerview = allNoteRecyclerview;
    this.allTitleFrameLayout = allTitleFrameLayout;
    this.categoryIb = categoryIb;
    this.emptyView = emptyView;
    this.floatingBtn = floatingBtn;
    this.searchIb = searchIb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root, not parent. Attaching is
    // then done with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.all_note_recyclerview;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the root is not a ViewGroup.
      RecyclerView allNoteRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (allNoteRecyclerview == null) {
        break missingId;
      }

      id = R.id.all_title_frame_layout;
      FrameLayout allTitleFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (allTitleFrameLayout == null) {
        break missingId;
      }

      id = R.id.category_ib;
      ImageButton categoryIb = ViewBindings.findChildViewById(rootView, id);
      if (categoryIb == null) {
        break missingId;
      }

      id = R.id.empty_view;
      DesignEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.floating_btn;
      FloatingActionButton floatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtn == null) {
        break missingId;
      }

      id = R.id.search_ib;
      ImageButton searchIb = ViewBindings.findChildViewById(rootView, id);
      if (searchIb == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentTimelineBinding((FrameLayout) rootView, allNoteRecyclerview, allTitleFrameLayout, categoryIb, emptyView, floatingBtn, searchIb);
    }
    // For example, with all_note_recyclerview and all_title_frame_layout present but category_ib
    // absent, id is R.id.category_ib here and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
