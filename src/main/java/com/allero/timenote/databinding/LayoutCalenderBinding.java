/*
 * Binds layout_calender, whose CalendarLayout root contains a CalendarView and a RelativeLayout
 * named line2. The root is exposed both as the private rootView behind getRoot and as the public
 * calenderLayout field, so both refer to one object. bind checks the root type first and then
 * looks up the two required children.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.allero.timenote.R;

public final class LayoutCalenderBinding implements ViewBinding {
  @NonNull
  private final CalendarLayout rootView;

  @NonNull
  public final CalendarLayout calenderLayout;

  @NonNull
  public final CalendarView calenderView;

  @NonNull
  public final RelativeLayout line2;

  private LayoutCalenderBinding(@NonNull CalendarLayout rootView,
      @NonNull CalendarLayout calenderLayout, @NonNull CalendarView calenderView,
      @NonNull RelativeLayout line2) {
    this.rootView = rootView;
    this.calenderLayout = calenderLayout;
    this.calenderView = calenderView;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public CalendarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overload inflates with a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so bind receives the CalendarLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalenderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CalendarLayout fails with
      // ClassCastException before any missing child could be reported. id is still unassigned
      // here, but every break follows an assignment, so the throw always has an ID to name.
      CalendarLayout calenderLayout = (CalendarLayout) rootView;

      id = R.id.calender_view;
      CalendarView calenderView = ViewBindings.findChildViewById(rootView, id);
      if (calenderView == null) {
        // Example: if calender_view is missing, id holds R.id.calender_view and the exception
        // names it without checking line2.
        break missingId;
      }

      id = R.id.line2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        // Reached only after calender_view was found, so a failure here names line2.
        break missingId;
      }

      // rootView is passed twice, as the root and through calenderLayout, so both fields hold the
      // same instance.
      return new LayoutCalenderBinding((CalendarLayout) rootView, calenderLayout, calenderView,
          line2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
