/*
 * Binds the activity_calender_note layout, a LinearLayout root holding eleven required children: a
 * CalendarLayout and CalendarView from the com.haibin.calendarview library, a RecyclerView, a
 * nested LinearLayout, a DesignToolbar, four ImageViews and two TextViews. bind resolves them by
 * id in a fixed order and constructs the binding only when every one is present, so callers can
 * use all public fields without null checks. Both inflate overloads create the view tree and route
 * it through bind. A layout lacking any child makes the call throw rather than return a partial
 * binding.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.allero.timenote.R;
import com.allero.timenote.widget.DesignToolbar;

public final class ActivityCalenderNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calenderLayout;

  @NonNull
  public final CalendarView calenderView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout titleConstraintLayout;

  @NonNull
  public final DesignToolbar toolbar;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView backwardIv;

  @NonNull
  public final ImageView calenderOperationIv;

  @NonNull
  public final ImageView forwardIv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView yearTv;

  /**
   * Private and taking all eleven views, so an instance can only be obtained through a successful
   * bind; the argument order matches the field order.
   */
  private ActivityCalenderNoteBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calenderLayout, @NonNull CalendarView calenderView,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout titleConstraintLayout,
      @NonNull DesignToolbar toolbar, @NonNull ImageView backIv, @NonNull ImageView backwardIv, @NonNull ImageView calenderOperationIv, @NonNull ImageView forwardIv, @NonNull TextView monthTv, @NonNull TextView yearTv) {
    this.rootView = rootView;
    this.calenderLayout = calenderLayout;
    this.calenderView = calenderView;
    this.recyclerview = recyclerview;
    this.titleConstraintLayout = titleConstraintLayout;
    this.toolbar = toolbar;
    this.backIv = backIv;
    this.backwardIv = backwardIv;
    this.calenderOperationIv = calenderOperationIv;
    this.forwardIv = forwardIv;
    this.monthTv = monthTv;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalenderNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalenderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The branch below attaches explicitly, so the
    // returned value is still the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_calender_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalenderNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The first missing view ends the block and is the one reported.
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_constraint_layout;
      LinearLayout titleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraintLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DesignToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The four ImageView lookups follow the same pattern, and each must resolve before the next
      // one runs.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.backward_iv;
      ImageView backwardIv = ViewBindings.findChildViewById(rootView, id);
      if (backwardIv == null) {
        break missingId;
      }

      id = R.id.calender_operation_iv;
      ImageView calenderOperationIv = ViewBindings.findChildViewById(rootView, id);
      if (calenderOperationIv == null) {
        break missingId;
      }

      id = R.id.forward_iv;
      ImageView forwardIv = ViewBindings.findChildViewById(rootView, id);
      if (forwardIv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.year_tv;
      TextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      // All eleven lookups passed; the cast requires the root to be a LinearLayout.
      return new ActivityCalenderNoteBinding((LinearLayout) rootView, calenderLayout, calenderView,
          recyclerview, titleConstraintLayout, toolbar, backIv, backwardIv, calenderOperationIv, forwardIv, monthTv, yearTv);
    }
    // Example: if every view is present except month_tv, id is R.id.month_tv after the block and
    // getResourceName turns it into the readable name used in the message. year_tv is never looked
    // up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
