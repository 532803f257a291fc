/*
 * Turns a list of notes into timeline rows for TimeLineAdapter and records where each date begins,
 * so a calendar selection can scroll the list there. buildItems fills positionMap with
 * "year-month-day" keys and calendarMap with calendar-view day objects as side effects.
 * scrollToDate reads positionMap back, so it finds only dates seen by an earlier buildItems call
 * and needs bindRecyclerView first. Both maps keep entries across calls.
 */
package com.allero.timenote.util;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.allero.timenote.R;
import com.allero.timenote.adapter.TimeLineAdapter;
import com.allero.timenote.entity.Note;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class TimeLineHelper {


    public List<Note> notes = new ArrayList<Note>();
    /**
     * Maps an unpadded date key to the adapter position of that date's first note row.
     */
    public Map<String, Integer> positionMap = new Hashtable<String, Integer>();
    /**
     * Keyed by the toString of the calendar-view day objects built in buildItems.
     */
    public Map<String, Calendar> calendarMap = new HashMap<>();
    private Context context;
    private RecyclerView recyclerView;

    public TimeLineHelper(Context context) {
        this.context = context;
    }


    public List<TimeLineAdapter.TimeLineItem> buildItems(List<Note> notes) {
        List<TimeLineAdapter.TimeLineItem> datas = new ArrayList<TimeLineAdapter.TimeLineItem>();
        int year_tmp = 0;
        int month_tmp = 0;
        int day_tmp = 0;
        try {
            for (int i = 0; i < notes.size(); i++) {
                Note note = notes.get(i);
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTime(new Date(note.getTime()));

                if (!calendarMap.containsKey(c.toString())) {
                    // Month is shifted to 1-based here, as it is for positionMap keys.
                    Calendar calendar = new Calendar();
                    calendar.setYear(c.get(YEAR));
                    calendar.setMonth(c.get(MONTH) + 1);
                    calendar.setDay(c.get(DAY_OF_MONTH));
                    calendarMap.put(calendar.toString(), calendar);
                }
                // The first note gets no month header and always maps to position 0.
                if (i == 0) {
                    year_tmp = c.get(YEAR);
                    month_tmp = c.get(MONTH) + 1;
                    day_tmp = c.get(DAY_OF_MONTH);
                    datas.add(new TimeLineAdapter.TimeLineItem(note));
                    // Keys join year, month and day with "-", e.g. 2024, 3, 5 gives
                    // "2024-3-5".
                    positionMap.put("" + year_tmp + "-" + month_tmp + "-" + day_tmp, i);
                } else {
                    int year = c.get(YEAR);
                    int month = c.get(MONTH) + 1;
                    int day = c.get(DAY_OF_MONTH);
                    // Headers follow changes between consecutive notes only. The title is the
                    // year, the year string resource and the month name taken from month_text at
                    // index month-1.
                    if (year != year_tmp || month != month_tmp) {
                        String yearAndMonth = year + context.getString(R.string.year) + " " + context.getResources().getStringArray(R.array.month_text)[month - 1];
                        TimeLineAdapter.TimeLineItem title = new TimeLineAdapter.TimeLineItem(true, yearAndMonth);
                        datas.add(title);
                    }
                    if (year != year_tmp || month != month_tmp || day != day_tmp) {
                        Log.i("TimeLineAdapterHelper", "" + year + month + day + " => " + datas.size());
                        // The size is read after any header is added, so the key points at the
                        // note row, not the header. For example, notes dated 2024-3-5, 2024-3-5
                        // and 2024-4-1 give rows [note, note, header, note] and keys "2024-3-5"→0
                        // and "2024-4-1"→3. A date that recurs later overwrites its key.
                        positionMap.put("" + year + "-" + month + "-" + day, datas.size());
                    }
                    datas.add(new TimeLineAdapter.TimeLineItem(note));
                    year_tmp = year;
                    month_tmp = month;
                    day_tmp = day;
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop, and the rows built so far are returned.
            e.printStackTrace();
        }
        return datas;
    }


    public Map<String, Calendar> getCalendarMap() {
        return calendarMap;
    }

    public void scrollToDate(Calendar calendarObject) {
        // The key is rebuilt in the same unpadded form; a date that has no notes is ignored.
        String key = "" + calendarObject.getYear() + "-" + calendarObject.getMonth() + "-" + calendarObject.getDay();
        if (positionMap.containsKey(key)) {
            recyclerView.smoothScrollToPosition(positionMap.get(key));
        }
    }

    public TimeLineHelper bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public TimeLineHelper bindAdapter(TimeLineAdapter adapter) {
        return this;
    }

    public TimeLineHelper bindCalendarView(CalendarView calendarView) {
        return this;
    }
}
