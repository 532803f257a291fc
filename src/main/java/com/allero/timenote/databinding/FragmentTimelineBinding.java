package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.allero.timenote.R;

/**
 * Binding for fragment_timeline: nine required views under a LinearLayout root, including the
 * CalendarView, the CalendarLayout and a SwipeRefreshLayout.
 */
public final class FragmentTimelineBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout calendarControlView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CalendarLayout calenderLayout;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvDate;

  private FragmentTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout calendarControlView, @NonNull CalendarView calendarView,
      @NonNull CalendarLayout calenderLayout, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
      @NonNull RelativeLayout line2, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.calendarControlView = calendarControlView;
    this.calendarView = calendarView;
    this.calenderLayout = calenderLayout;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.line2 = line2;
    this.recycler = recycler;
    this.swipe = swipe;
    this.tvDate = tvDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so root remains the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id of the first missing one is reported.
    int id;
    // The lookups run in field order and stop at the first miss. With calendarView and tv_date
    // both absent, only calendarView is reported.
    missingId: {
      id = R.id.calendar_control_view;
      RelativeLayout calendarControlView = rootView.findViewById(id);
      if (calendarControlView == null) {
        break missingId;
      }

      // The ids mix naming styles: calendarView is camelCase, while calender_layout is spelled as
      // it stands. Each lookup must match its layout id exactly.
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calender_layout;
      CalendarLayout calenderLayout = rootView.findViewById(id);
      if (calenderLayout == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = rootView.findViewById(id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.line2;
      RelativeLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTimelineBinding((LinearLayout) rootView, calendarControlView, calendarView,
          calenderLayout, ivLast, ivNext, line2, recycler, swipe, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
