/*
 * Assigns nine of TimeLineFragment's view fields from its layout by id. Each one goes through a
 * required lookup that fails when the view is missing or has another type.
 */
package com.allero.timenote.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.allero.timenote.R;

public class TimeLineFragment_ViewBinding implements Unbinder {
  /**
   * Keeps no reference to the fragment, so all of the binding happens in this constructor.
   */
  public TimeLineFragment_ViewBinding(TimeLineFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calender_layout, "field 'calendarLayout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarControl = Utils.findRequiredViewAsType(source, R.id.calendar_control_view, "field 'calendarControl'", RelativeLayout.class);
    target.calendarLine = Utils.findRequiredViewAsType(source, R.id.line2, "field 'calendarLine'", RelativeLayout.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivLast = Utils.findRequiredViewAsType(source, R.id.iv_last, "field 'ivLast'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Leaves the bound fields in place, because there is no stored fragment to clear.
   */
  @Override
  public void unbind() {
  }
}
