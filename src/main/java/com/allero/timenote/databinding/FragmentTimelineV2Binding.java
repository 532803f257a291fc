/*
 * Binds the fragment_timeline_v2 layout, whose FrameLayout root contains a RecyclerView, a
 * DesignToolbar, a DesignEmptyView and a floating action button. inflate creates the tree and
 * hands the root to bind. bind resolves the four children in order and constructs the holder only
 * after all are present. The public final fields give callers direct access to those views, and
 * getRoot returns the FrameLayout to use as the fragment's view.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;
import com.allero.timenote.widget.DesignEmptyView;
import com.allero.timenote.widget.DesignToolbar;

public final class FragmentTimelineV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView allNoteRecyclerview;

  @NonNull
  public final DesignToolbar allToolbar;

  @NonNull
  public final DesignEmptyView emptyView;

  @NonNull
  public final FloatingActionButton floatingBtn;

  private FragmentTimelineV2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView allNoteRecyclerview, @NonNull DesignToolbar allToolbar,
      @NonNull DesignEmptyView emptyView, @NonNull FloatingActionButton floatingBtn) {
    this.rootView = rootView;
    this.allNoteRecyclerview = allNoteRecyclerview;
    this.allToolbar = allToolbar;
    this.emptyView = emptyView;
    this.floatingBtn = floatingBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timeline_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was null. For
    // example, a layout lacking all_toolbar reports all_toolbar even if empty_view is also
    // missing, since the later lookups never run.
    missingId: {
      id = R.id.all_note_recyclerview;
      RecyclerView allNoteRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (allNoteRecyclerview == null) {
        break missingId;
      }

      id = R.id.all_toolbar;
      DesignToolbar allToolbar = ViewBindings.findChildViewById(rootView, id);
      if (allToolbar == null) {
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

      // Reaching this return means all four lookups succeeded, which is what the @NonNull markings
      // on the fields rely on. The cast to FrameLayout requires the bound root to be of that type.
      return new FragmentTimelineV2Binding((FrameLayout) rootView, allNoteRecyclerview, allToolbar,
          emptyView, floatingBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
