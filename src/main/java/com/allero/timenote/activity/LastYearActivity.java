/*
 * Lists the notes for today's date one year ago and offers a static check that reports whether any
 * such notes exist. Both check and refresh build the same window: local midnight of today's day
 * and month in the previous year, plus 24 hours. They then query NoteApplication's note DAO with
 * findNotesBetween on the shared AppSession executor. check runs its callback only when the query
 * returns at least one row. refresh copies the rows into the list behind the adapter on the UI
 * thread; it runs on every onResume, and tapping a row opens that note in MarkDownActivity.
 */
package com.allero.timenote.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.R;
import com.allero.timenote.adapter.TodayAdapter;
import com.allero.timenote.entity.Note;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LastYearActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycleview;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in onCreate over dataList; refresh only calls notifyDataSetChanged on it, and
     * onResume always follows onCreate, so it exists before the first refresh.
     */
    private TodayAdapter mTodayAdapter;
    /**
     * Passed to the adapter and read by the click handler, and changed only inside the
     * runOnUiThread block of refresh, so the UI thread never sees it half-filled.
     */
    private List<Note> dataList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, LastYearActivity.class));
    }

    /**
     * The callback runs on the executor's worker thread, not the UI thread, so a caller that
     * touches views must post back to the main thread itself.
     */
    public static void check(Runnable callback) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // On 2025-03-07 this yields "2024-3-7 00:00:00"; the unpadded month and day still
            // parse against "MM" and "dd".
            String timeStr = (year - 1) + "-" + (month + 1) + "-" + day + " 00:00:00";

            // SimpleDateFormat is lenient by default, so a leap-day date rolls over: on 2024-02-29
            // the string "2023-2-29" parses as 2023-03-01.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            Date mTime = f.parse(timeStr);

            long startTime = mTime.getTime();
            // 60*60*24*1000 = 86,400,000 ms fits in an int, so the window is a fixed 24-hour span
            // from that local midnight.
            long endTime = mTime.getTime() + 60 * 60 * 24 * 1000;

            AppSession.getInstance().executor.execute(new Runnable() {
                @Override
                public void run() {
                    List<Note> list = NoteApplication.database.noteDao().findNotesBetween(startTime, endTime, 0);
                    // An empty result leaves the callback uncalled, so callers get no signal for
                    // "nothing found".
                    if (list.size() > 0) {
                        callback.run();
                    }
                }
            });
        } catch (Exception e) {
            // A parse or query-setup failure is only logged, so the callback is not run.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_year);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ToolbarHelper.setup(this, toolbar, "去年今日", R.drawable.ic_arrow_back_black_24dp);

        mTodayAdapter = new TodayAdapter(R.layout.item_today, dataList);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(mTodayAdapter);
        // The clicked position indexes dataList directly, which matches the rows because refresh
        // clears, refills and notifies in one UI-thread step.
        mTodayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarkDownActivity.startMarkdownByEdit(LastYearActivity.this, dataList.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-querying on every resume makes edits made in MarkDownActivity appear when the user
        // comes back.
        refresh();
    }

    public void refresh() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Same window as in check; the two computations must stay in step, or the prompt from
            // check could lead to an empty list here.
            String timeStr = (year - 1) + "-" + (month + 1) + "-" + day + " 00:00:00";

            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            Date mTime = f.parse(timeStr);

            long startTime = mTime.getTime();
            long endTime = mTime.getTime() + 60 * 60 * 24 * 1000;

            AppSession.getInstance().executor.execute(new Runnable() {
                @Override
                public void run() {
                    List<Note> list = NoteApplication.database.noteDao().findNotesBetween(startTime, endTime, 0);
                    Log.i("LastYearActivity", "" + list.size());
                    // The DAO call ran on the worker, so the list and adapter are changed only
                    // after posting back to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing first replaces the previous results instead of appending
                            // duplicates on each resume.
                            dataList.clear();
                            dataList.addAll(list);
                            mTodayAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
