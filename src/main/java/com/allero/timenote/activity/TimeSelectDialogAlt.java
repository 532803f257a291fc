/*
 * Lets the user pick a day on a CalendarView and reports it as epoch milliseconds. onCreate
 * inflates the layout and wires the calendar and the today, cancel and confirm controls. A
 * selection stores the day in selectedDate and shows it in the header, and confirm turns
 * selectedDate into a timestamp for the listener before dismissing. setSelectedDate finds the
 * calendar view by id, so it needs the layout that onCreate sets on show().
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

class TimeSelectDialogAlt extends Dialog {
    /**
     * Gets the chosen date as millis, with the time of day taken from the moment confirm is
     * tapped.
     */
    interface OnTimeSelectListener{
        void onTimeSelected(long time);
    }

    private TimeSelectDialogAlt.OnTimeSelectListener listener = null;

    /**
     * Used unchanged by confirm if neither setSelectedDate nor a calendar selection replaced it.
     */
    private Calendar selectedDate = new Calendar();

    public TimeSelectDialogAlt(Context context) {
        super(context);
    }

    /**
     * Allows January 1, 2004 up to December 31 of the calendar's current year, using 1-based
     * months, then scrolls to the given day.
     */
    public void setSelectedDate(Calendar calendar) {
        selectedDate = calendar;
        CalendarView calendarView = findViewById(R.id.calendarView);
        calendarView.setRange(2004, 1, 1, calendarView.getCurYear(), 12, 31);
        calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    /**
     * Returns this so calls can be chained.
     */
    public TimeSelectDialogAlt setListener(TimeSelectDialogAlt.OnTimeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_select);
        final TextView timeText = findViewById(R.id.time_tv);
        TextView todayTv = findViewById(R.id.today_tv);
        TextView cannelTv = findViewById(R.id.tv_cancel);
        TextView confirmTv = findViewById(R.id.tv_confirm);
        final CalendarView calendarView = findViewById(R.id.calendarView);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The library's month is 1-based and is printed in the header as year / month /
                // day.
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
                // Adds 1 to the 0-based java.util.Calendar month to match the library's 1-based
                // month.
                calendarView.scrollToCalendar(current.get(java.util.Calendar.YEAR), current.get(java.util.Calendar.MONTH) + 1, current.get(java.util.Calendar.DAY_OF_MONTH));
            }
        });

        cannelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    // Begins at the current instant so the time-of-day fields stay as they are,
                    // then replaces year, month and day. For example, a selected month of 12
                    // becomes MONTH 11, which is December.
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(java.util.Calendar.YEAR, selectedDate.getYear());
                    calendar.set(java.util.Calendar.MONTH, selectedDate.getMonth() - 1);
                    calendar.set(java.util.Calendar.DAY_OF_MONTH, selectedDate.getDay());
                    listener.onTimeSelected(calendar.getTimeInMillis());
                }
                // Closes the dialog even when no listener was set.
                dismiss();
            }
        });
    }
}
