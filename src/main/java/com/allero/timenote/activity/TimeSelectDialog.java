/*
 * Lets the user pick a day on a CalendarView and reports it as epoch milliseconds. onCreate
 * inflates the layout and wires the calendar and the today, cancel and confirm controls. A
 * selection updates selectedDate and the header text, and confirm converts selectedDate into a
 * timestamp for the listener, then dismisses. setSelectedDate looks up the calendar view, so it
 * can only work after onCreate has set the layout, which happens on show().
 */
package com.allero.timenote.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.allero.timenote.R;

class TimeSelectDialog extends Dialog {
    /**
     * The reported millis carry the chosen year, month and day with the current time of day at the
     * moment of confirming.
     */
    interface OnTimeSelectListener{
        void onTimeSelected(long time);
    }

    private OnTimeSelectListener listener = null;

    /**
     * Replaced by setSelectedDate or by a calendar selection; if neither happens, confirm converts
     * this empty instance as it is.
     */
    private Calendar selectedDate = new Calendar();

    public TimeSelectDialog(Context context) {
        super(context);
    }

    /**
     * Limits selection to January 1, 2004 through December 31 of the calendar's current year;
     * months here are 1-based, as the 1 and 12 bounds show.
     */
    public void setSelectedDate(Calendar calendar) {
        selectedDate = calendar;
        CalendarView calendarView = findViewById(R.id.calendarView);
        calendarView.setRange(2004, 1, 1, calendarView.getCurYear(), 12, 31);
        calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public TimeSelectDialog setListener(OnTimeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_select);
        final TextView timeText = findViewById(R.id.time_tv);
        TextView todayTv = findViewById(R.id.today_tv);
        TextView cancelTv = findViewById(R.id.tv_cancel);
        TextView confirmTv = findViewById(R.id.tv_confirm);
        final CalendarView calendarView = findViewById(R.id.calendarView);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Months from the library are 1-based and are shown in the header as year / month
                // / day.
                selectedDate = calendar;
                timeText.setText(calendar.getYear() + " / "
                        + calendar.getMonth() + " / " + calendar.getDay());
            }
        });

        todayTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               java.util.Calendar current = java.util.Calendar.getInstance();
               current.setTimeInMillis(System.currentTimeMillis());
               // java.util.Calendar months are 0-based, so adding 1 converts to the library's
               // 1-based month.
               calendarView.scrollToCalendar(current.get(java.util.Calendar.YEAR), current.get(java.util.Calendar.MONTH) + 1, current.get(java.util.Calendar.DAY_OF_MONTH));
           }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    // Starts from now so hour, minute, second and millisecond keep the current
                    // values; only the date fields are replaced. For example, a selected month of
                    // 3 becomes MONTH 2, which is March.
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(java.util.Calendar.YEAR, selectedDate.getYear());
                    calendar.set(java.util.Calendar.MONTH, selectedDate.getMonth() - 1);
                    calendar.set(java.util.Calendar.DAY_OF_MONTH, selectedDate.getDay());
                    listener.onTimeSelected(calendar.getTimeInMillis());
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });
    }
}
