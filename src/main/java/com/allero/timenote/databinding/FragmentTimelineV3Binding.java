/*
 * Binds the fragment_timeline_v3 layout. Its FrameLayout root holds a RecyclerView, a
 * DesignToolbar, a CalendarLayout and CalendarView from the com.haibin.calendarview library, a
 * DesignEmptyView, a floating action button and a RelativeLayout. inflate builds the tree and
 * passes its root to bind. bind fetches the seven children by id in declaration order and returns
 * a holder only when all exist. Callers keep the holder and reach the views through its final
 * fields, while getRoot supplies the fragment's view.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.allero.timenote.R;
import com.allero.timenote.widget.DesignEmptyView;
import com.allero.timenote.widget.DesignToolbar;

public final class FragmentTimelineV3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView allNoteRecyclerview;

  @NonNull
  public final DesignToolbar allToolbar;

  @NonNull
  public final CalendarLayout calenderLayout;

  @NonNull
  public final CalendarView calenderView;

  @NonNull
  public final DesignEmptyView emptyView;

  @NonNull
  public final FloatingActionButton floatingBtn;

  @NonNull
  public final RelativeLayout line2;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FragmentTimelineV3Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView allNoteRecyclerview, @NonNull DesignToolbar allToolbar,
      @NonNull CalendarLayout calenderLayout, @NonNull CalendarView calenderView,
      @NonNull DesignEmptyView emptyView, @NonNull FloatingActionButton floatingBtn,
      @NonNull RelativeLayout line2) {
    this.rootView = rootView;
    this.allNoteRecyclerview = allNoteRecyclerview;
    this.allToolbar = allToolbar;
    this.calenderLayout = calenderLayout;
    this.calenderView = calenderView;
    this.emptyView = emptyView;
    this.floatingBtn = floatingBtn;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timeline_v3, parent, false);
    // Attaching after inflation, rather than passing true to the inflater, keeps root pointing at
    // the layout's own FrameLayout, which bind then casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineV3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Seven lookups share one id variable and one exit. Whichever lookup first returns null leaves
    // id set to its resource. A layout without calender_view therefore reports calender_view and
    // never checks empty_view, floating_btn or line2.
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

      id = R.id.calender_layout;
      CalendarLayout calenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (calenderLayout == null) {
        break missingId;
      }

      id = R.id.calender_view;
      CalendarView calenderView = ViewBindings.findChildViewById(rootView, id);
      if (calenderView == null) {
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

      id = R.id.line2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      return new FragmentTimelineV3Binding((FrameLayout) rootView, allNoteRecyclerview, allToolbar,
          calenderLayout, calenderView, emptyView, floatingBtn, line2);
    }
    // getResourceName needs the id to exist in the app's resources. Here id was always set from an
    // R.id constant before any break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
