/*
 * Shows the user's notes as a timeline list under a collapsible month calendar, and keeps both in
 * step with the note database. refresh() loads notes on AppSession's executor, builds the list
 * rows and calendar marks through TimeLineHelper, and then swaps them into the adapter and
 * calendar on the UI thread. Any NoteEvent posted on EventBus, including those posted by
 * showOperationDialog after a move to a category or to the trash, causes another refresh. The
 * calendar is shown or hidden by animating the heights of three stacked views, and the isAnimator
 * flag stops a second animation from starting while one runs. When calendar permissions are
 * granted, creating the view also reschedules a daily reminder alarm.
 */
package com.allero.timenote.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.allero.basework.BaseFragment;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.widget.MyLinearLayoutManager;
import com.allero.permission.PermissionHelper;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.event.NoteEvent;
import com.allero.timenote.data.CategoryManager;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.NoteManager;
import com.allero.timenote.R;
import com.allero.timenote.activity.LastYearActivity;
import com.allero.timenote.activity.MarkDownActivity;
import com.allero.timenote.activity.SearchActivity;
import com.allero.timenote.adapter.TimeLineAdapter;
import com.allero.timenote.entity.Category;
import com.allero.timenote.entity.Note;
import com.allero.timenote.util.AlarmHelper;
import com.allero.timenote.util.TimeLineHelper;
import com.allero.timenote.util.ScreenUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TimeLineFragment extends BaseFragment {


    public static final String TAG = TimeLineFragment.class.getSimpleName();

    /**
     * Backing list handed to the adapter's constructor; refresh() clears and refills it in place
     * and then calls notifyDataSetChanged, so the adapter sees the new rows without being
     * recreated.
     */
    List<TimeLineAdapter.TimeLineItem> items = new ArrayList<>();

    TimeLineAdapter adapter;

    /**
     * Created in initView after the adapter, calendar and list exist; it owns the note list and
     * builds both the list rows and the calendar marks.
     */
    TimeLineHelper helper;

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.calendar_control)
    RelativeLayout calendarControl;

    @BindView(R.id.calendar_line)
    RelativeLayout calendarLine;

    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_last)
    ImageView ivLast;

    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Static map, so every instance of this fragment writes to the same map; refresh() replaces
     * its whole contents with the helper's calendar marks each time the data reloads.
     */
    public static Map<String, Calendar> MAP = new HashMap<>();
    View rootView;
    /**
     * Maps category id to category name. The adapter receives this same map instance, and
     * refresh() refills it from the category table on the background thread.
     */
    Map<Long, String> cateName = new Hashtable<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering with EventBus here pairs with the unregister in onDestroy, so NoteEvents
        // reach onSubscriber for the whole life of the fragment, not just while its view exists.
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_timeline, container, false);

        setHasOptionsMenu(true);

        // Binding must happen before initView, which uses every @BindView field.
        ButterKnife.bind(this, view);

        initView();
        Log.d(TAG, "TimeLineFragment onCreateView" + this.toString());
        rootView = view;

        // Deferred to the view's message queue so that it runs after the current setup; with the
        // default of true the calendar stays visible unless the preference was saved as false, and
        // then the fast 20 ms hide is used.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                boolean isCalendar = (boolean) PreferenceHelper.get(getContext(), "key_calender", true);

                if (!isCalendar) {
                    dismissCalendarQ();
                }

            }
        });


        // Requests calendar read and write permission; if it is granted and the reminder
        // preference is on, the callback checks the saved next-alarm time and, once it has passed,
        // schedules a new one for the same clock time tomorrow.
        PermissionHelper permissionHelper = new PermissionHelper(getActivity());
        permissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {

                        if (success) {

                            boolean isAlarm = (boolean) PreferenceHelper.get(getActivity(), "key_alarm", false);

                            if (isAlarm) {


                                String lastDay = (String) PreferenceHelper.get(getActivity(), "key_last_day", "");
                                // A missing saved day switches the reminder preference off for
                                // later launches, but this call still carries on with the
                                // scheduling below.
                                if (lastDay.isEmpty()) {
                                    PreferenceHelper.put(getActivity(), "key_alarm", false);
                                }
                                String alarmTime = (String) PreferenceHelper.get(getActivity(), "key_alarm_time", "00:00");


                                java.util.Calendar calendar = java.util.Calendar.getInstance();
                                calendar.setTime(new Date(System.currentTimeMillis()));

                                int year = calendar.get(java.util.Calendar.YEAR);
                                int month = calendar.get(java.util.Calendar.MONTH) + 1;
                                // week holds the day of the month, not a week number.
                                int week = calendar.get(java.util.Calendar.DAY_OF_MONTH);

                                // Builds today's alarm time as a zero-padded string: month 3 and
                                // day 7 become 03 and 07, and alarmTime 08:30 becomes 08:30:00
                                // after the date.
                                String todayTime = ("" + year + "-" + (month < 10 ? "0" + month : month) + "-" + (week < 10 ? "0" + week : week) + " "
                                        + alarmTime + ":00");


                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // Stays at the current time if the saved day is missing or fails
                                // to parse, so the check below then counts it as already past and
                                // a new alarm is scheduled.
                                long last = System.currentTimeMillis();
                                try {
                                    last = df.parse(lastDay).getTime();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                //如果上次设置的时间已过，则更新为明天
                                if (last <= System.currentTimeMillis()) {

                                    //明天

                                    calendar.add(java.util.Calendar.DATE, 1);
                                    // Read again after adding one day, because the add rolls over
                                    // month and year ends; the last day of a month gives the next
                                    // month with day 1.
                                    year = calendar.get(java.util.Calendar.YEAR);
                                    month = calendar.get(java.util.Calendar.MONTH) + 1;
                                    week = calendar.get(java.util.Calendar.DAY_OF_MONTH);

                                    String tomorrowTime = ("" + year + "-" + (month < 10 ? "0" + month : month) + "-" + (week < 10 ? "0" + week : week) + " "
                                            + alarmTime + ":00");

                                    try {
                                        // Tomorrow's alarm is always scheduled in this branch;
                                        // today's is added as well when the saved time is strictly
                                        // earlier than now.
                                        AlarmHelper.scheduleAlarm(getActivity(), getString(R.string.alarm_title), getString(R.string.alarm_msg), df.parse(tomorrowTime).getTime(), 0);
                                        if (last < System.currentTimeMillis()) {
                                            AlarmHelper.scheduleAlarm(getActivity(), getString(R.string.alarm_title), getString(R.string.alarm_msg), df.parse(todayTime).getTime(), 0);
                                        }

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // Saving tomorrow's time means later launches skip this branch
                                    // until that moment has passed.
                                    PreferenceHelper.put(getActivity(), "key_last_day", tomorrowTime);

                                    Toast.makeText(getActivity(), R.string.alarm_tom, Toast.LENGTH_SHORT).show();

                                }

                            }
                        } else {
                            // Shown whenever the permissions are refused; no alarm is rescheduled
                            // then.
                            Toast.makeText(getActivity(), "没有日历权限哦！", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new String[]{Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR});

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * 显示日历
     */
    private void showCalendar() {
        // Leaves the calendar as it is while another show or hide animation is still running.
        if (isAnimator) {
            return;
        }

        calendarControl.setVisibility(View.VISIBLE);
        calendarLayout.showCalendarView();
        calendarLine.setVisibility(View.VISIBLE);
        recyclerView.setPadding(0, 0, 0, 0);
        // The heights are read from layout params and used as pixel counts in the arithmetic
        // below, so these views need fixed heights rather than match_parent or wrap_content.
        int controlHeight = calendarControl.getLayoutParams().height;

        int viewHeight = calendarView.getLayoutParams().height;

        int lineHeight = calendarLine.getLayoutParams().height;


        // Animates one combined height and splits it over the three stacked views. With heights of
        // 40, 300 and 2, the value runs from 0 to 342: a value of 20 sets the control to 20, 200
        // sets the calendar to 160, and 341 sets the line to 1.
        ValueAnimator show = ValueAnimator.ofInt(0, controlHeight + viewHeight + lineHeight);
        show.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Only one view is resized per frame, so a view passed over keeps the height from
                // its last frame; onAnimationEnd restores all three exact heights.
                if (value <= controlHeight) {


                    calendarControl.getLayoutParams().height = value;
                    calendarControl.requestLayout();
                } else if (value <= controlHeight + viewHeight) {

                    calendarView.getLayoutParams().height = value - controlHeight;
                    calendarView.requestLayout();
                } else {
                    calendarLine.getLayoutParams().height = value - controlHeight - viewHeight;
                    calendarLine.requestLayout();
                }


            }
        });
        show.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                isAnimator = true;
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Puts back the heights captured before the animation, because the last frame may
                // leave a view slightly short of its full height.
                calendarControl.getLayoutParams().height = controlHeight;
                calendarView.getLayoutParams().height = viewHeight;
                calendarLine.getLayoutParams().height = lineHeight;

                calendarControl.setVisibility(View.VISIBLE);
                calendarLine.setVisibility(View.VISIBLE);

                isAnimator = false;
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        show.setDuration(200);
        show.start();

        // Collapses the calendar and then expands it over 150 ms, so the month view reopens
        // expanded while the heights grow.
        calendarLayout.shrink(0);
        calendarLayout.expand(150);
    }

    /**
     * Runs the same height split as showCalendar in reverse, from the full total down to 0; the
     * views are only hidden once the animation ends.
     */
    private void dismissCalendar() {
        if (isAnimator) {
            return;
        }


        int controlHeight = calendarControl.getLayoutParams().height;

        int viewHeight = calendarView.getLayoutParams().height;

        int lineHeight = calendarLine.getLayoutParams().height;


        ValueAnimator show = ValueAnimator.ofInt(controlHeight + viewHeight + lineHeight, 0);
        show.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (value <= controlHeight) {


                    calendarControl.getLayoutParams().height = value;
                    calendarControl.requestLayout();
                } else if (value <= controlHeight + viewHeight) {

                    calendarView.getLayoutParams().height = value - controlHeight;
                    calendarView.requestLayout();
                } else {
                    calendarLine.getLayoutParams().height = value - controlHeight - viewHeight;
                    calendarLine.requestLayout();
                }


            }
        });
        show.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                isAnimator = true;
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Heights are put back to their full values before the views are hidden, so the
                // next showCalendar reads the real sizes and not 0.
                calendarControl.getLayoutParams().height = controlHeight;
                calendarView.getLayoutParams().height = viewHeight;
                calendarLine.getLayoutParams().height = lineHeight;

                calendarControl.setVisibility(View.GONE);
                calendarLayout.hideCalendarView();
                calendarLine.setVisibility(View.GONE);
                // Leaves 20 dp of bottom padding under the list while the calendar is hidden;
                // showCalendar clears it again.
                recyclerView.setPadding(0, 0, 0, ScreenUtil.dpToPx(20.0F));

                isAnimator = false;
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });

        // A week-collapsed calendar is not shrunk again; only an expanded one is collapsed during
        // the hide.
        if (calendarLayout.isExpand()) {
            calendarLayout.shrink(150);
        }
        show.setDuration(200);
        show.start();
    }

    /**
     * Same steps as dismissCalendar but with a 15 ms shrink and a 20 ms animation, so the calendar
     * disappears almost at once; onCreateView uses it when the saved preference turns the calendar
     * off.
     */
    private void dismissCalendarQ() {
        if (isAnimator) {
            return;
        }


        int controlHeight = calendarControl.getLayoutParams().height;

        int viewHeight = calendarView.getLayoutParams().height;

        int lineHeight = calendarLine.getLayoutParams().height;


        ValueAnimator show = ValueAnimator.ofInt(controlHeight + viewHeight + lineHeight, 0);
        show.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (value <= controlHeight) {


                    calendarControl.getLayoutParams().height = value;
                    calendarControl.requestLayout();
                } else if (value <= controlHeight + viewHeight) {

                    calendarView.getLayoutParams().height = value - controlHeight;
                    calendarView.requestLayout();
                } else {
                    calendarLine.getLayoutParams().height = value - controlHeight - viewHeight;
                    calendarLine.requestLayout();
                }


            }
        });
        show.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                isAnimator = true;
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                calendarControl.getLayoutParams().height = controlHeight;
                calendarView.getLayoutParams().height = viewHeight;
                calendarLine.getLayoutParams().height = lineHeight;

                calendarControl.setVisibility(View.GONE);
                calendarLayout.hideCalendarView();
                calendarLine.setVisibility(View.GONE);
                recyclerView.setPadding(0, 0, 0, ScreenUtil.dpToPx(20.0F));

                isAnimator = false;
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });

        if (calendarLayout.isExpand()) {
            calendarLayout.shrink(15);
        }
        show.setDuration(20);
        show.start();
    }


    /**
     * Set true in onAnimationStart and false in onAnimationEnd by all three animations; each show
     * and hide method returns early while it is true.
     */
    boolean isAnimator;

    private void initView() {


        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After paging the month, refreshControl is called on the layout, which the other
                // calendar listeners also do after the calendar changes.
                calendarView.scrollToNext(true);

                calendarLayout.refreshControl();

            }
        });

        ivLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToPre(true);
                calendarLayout.refreshControl();

            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {

                calendarLayout.refreshControl();
                // The month_text array is indexed from 0 while getMonth counts from 1, so month 3
                // reads entry 2, followed by the year.
                String yearStr = getResources().getStringArray(R.array.month_text)[calendar.getMonth() - 1] + " " + calendar.getYear();

                tvDate.setText(yearStr);
                // Only a user's click moves the list; selections made in code update the title but
                // do not scroll.
                if (isClick) {
                    long time = calendar.getTimeInMillis();
                    NoteApplication.instance.launchTime = time;
                    helper.scrollToDate(calendar);
                }
            }
        });

        calendarView.scrollToCurrent();
        //初始化adapter

        adapter = new TimeLineAdapter(items, getActivity());
        // Passes the shared category-name map, which refresh() refills later, so the adapter can
        // show category names.
        adapter.setCateName(cateName);
        adapter.setOnItemEditClickListener(new TimeLineAdapter.OnItemEditClickListener() {
            @Override
            public void onItemEditClick(View view, int position) {
                showOperationDialog(TimeLineFragment.this, adapter, position);
            }
        });
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));

        View footer = View.inflate(getActivity(), R.layout.timeline_footer, null);

        adapter.addFooterView(footer);

        recyclerView.setAdapter(adapter);


        // The helper has to be created and bound before the refresh() call further down, because
        // refresh reads helper.notes and helper.buildItems.
        helper = new TimeLineHelper(TimeLineFragment.this.getContext());

        helper.bindAdapter(adapter);
        helper.bindCalendarView(calendarView);
        helper.bindRecyclerView(recyclerView);


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //异步刷新数据
                refresh();
            }
        });
        // The returned color is used as the only color of the pull-to-refresh spinner.
        int color = O000O0O00OO0OOO0OO0.O000O0O00OOO0O0O0OO.O000O0O00OO0OO0OO0O.O000O0O00OOO0O0OOO0_2.O000O0O00OO0O0OOOO0(getContext(), R.attr.colorPrimary);
        refreshLayout.setColorSchemeColors(color);


        // Initial load of notes; it runs once the adapter, helper and refresh layout are all set
        // up.
        refresh();


        //监听recyclerview的点击事件
        adapter.setOnItemClickListenerFit(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows flagged isHeader carry no note, so only note rows open the editor.
                if (!TimeLineFragment.this.adapter.getData().get(position).isHeader) {
                    //markdown 编辑
                    MarkDownActivity.startMarkdownByEdit(getActivity(), TimeLineFragment.this.adapter.getData().get(position).t);
                }

            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                if (!TimeLineFragment.this.adapter.getData().get(position).isHeader) {
                    //弹框选择
                    showOperationDialog(TimeLineFragment.this, TimeLineFragment.this.adapter, position);


                }
                // Returns true for every position, header rows included, so the long press is
                // always consumed.
                return true;
            }
        });


    }

    /**
     * Static and taking the fragment and adapter as arguments, so it uses no instance field. The
     * position picks the note from the adapter's data, and the chosen entry index of
     * R.array.main_long_click_dialog selects the action.
     */
    public static void showOperationDialog(Fragment fragment, TimeLineAdapter adapter, int position) {
        Note note = adapter.getData().get(position).t;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());

        alertDialog.setItems(R.array.main_long_click_dialog, (dialog, which) -> {
            switch (which) {
                case 0:
                    //分类
                    CategoryManager.getInstance().getAllCategoriesAsync().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<Category>>() {
                                @Override
                                public void accept(List<Category> categoryList) {
                                    // A null or empty category list only shows a toast, so a note
                                    // can only be moved into a category that already exists.
                                    if (categoryList == null || categoryList.size() == 0) {

                                        Toast.makeText(fragment.getActivity(), R.string.to_create_category, Toast.LENGTH_SHORT).show();
                                    } else {
                                        List<String> list = getCategoryTitleList(categoryList);
                                        //弹框选择分组信息
                                        AlertDialog.Builder categroyDialog = new AlertDialog.Builder(fragment.getActivity());
                                        // Names are listed in the same order as categoryList, so
                                        // the tapped index which1 picks the matching category
                                        // directly.
                                        categroyDialog.setItems(list.toArray(new String[categoryList.size()]), (dialog1, which1) -> {

                                            note.setCategoryId(categoryList.get(which1).getId());
                                            note.setCategoryName(categoryList.get(which1).getCategoryName());

                                            //更新数据库
                                            List<Note> noteList = new ArrayList<>();
                                            noteList.add(note);
                                            // Saves the changed note on the io scheduler; on
                                            // success the note counts of all categories are
                                            // recounted, and a NoteEvent is posted so that
                                            // subscribers such as onSubscriber reload their lists.
                                            NoteManager.getInstance().updateNotesAsync(noteList).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(integer -> {
                                                        CategoryManager.getInstance().updateAllNoteCounts().subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(integer1 -> {


                                                                });

                                                        //发送通知刷新列表
                                                        NoteEvent event = new NoteEvent(2, AppSession.getInstance().currentNote);
                                                        EventBus.getDefault().post(event);
                                                        Toast.makeText(fragment.getActivity(), R.string.category_complete, Toast.LENGTH_LONG).show();

                                                    }, e -> Toast.makeText(fragment.getActivity(), "移入分类失败:" + e.getMessage(), Toast.LENGTH_LONG).show());

                                        });
                                        categroyDialog.setTitle(R.string.select_category);
                                        categroyDialog.show();


                                    }
                                }
                            }, e -> Toast.makeText(fragment.getActivity(), "查询分类失败:" + e.getMessage(), Toast.LENGTH_LONG).show());


                    break;
                case 1:
                    //移入回收站
                    NoteManager.getInstance().markRemovedAsync(note.getId()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(b -> {
                                // The result is false when nothing was marked removed; the counts
                                // are recounted only on success, yet the refresh event below is
                                // posted in both cases.
                                if (b) {

                                    CategoryManager.getInstance().updateAllNoteCounts().subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(integer1 -> {


                                            });
                                    Toast.makeText(fragment.getActivity(), R.string.move_trash_complete, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(fragment.getActivity(), R.string.move_trash_error, Toast.LENGTH_SHORT).show();

                                }


                                //发送通知刷新列表
                                NoteEvent event = new NoteEvent(1, AppSession.getInstance().currentNote);
                                EventBus.getDefault().post(event);
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) {
                                    Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });
                    break;
                case 2:
                    //多选处理
                    View rootView = fragment.getView();
                    // Hands the fragment's root view and the pressed position to the adapter,
                    // which starts multi-select from that row.
                    adapter.mutiSelect(rootView, position);
                    break;
            }
        });
        alertDialog.show();

    }

    /**
     * Keeps the input order, so index i of the result names category i; an empty input gives an
     * empty list.
     */
    public static List<String> getCategoryTitleList(List<Category> categoryEntityList) {

        List<String> strings = new ArrayList<>();
        for (int i = 0; i < categoryEntityList.size(); i++) {
            Category cate = categoryEntityList.get(i);

            strings.add(categoryEntityList.get(i).getCategoryName());
        }
        return strings;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.timeline_menu, menu);
        MenuItem item = menu.findItem(R.id.item_search);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {


            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);

                startActivity(intent);
                // Returning false leaves the menu item's default handling to run after the search
                // screen starts.
                return false;
            }
        });

        MenuItem calender = menu.findItem(R.id.item_calender);
        calender.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Picks show or hide from whether the calendar view is GONE at the moment of the
                // tap.
                if (calendarView.getVisibility() == View.GONE) {
                    showCalendar();
                } else {
                    dismissCalendar();
                }
                return true;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Returns whatever day the calendar view has selected at the moment.
     */
    public Calendar getCurCalendar() {
        return calendarView.getSelectedCalendar();
    }

    /**
     * Delivered on the main thread, and refresh() needs that because it starts with a UI call on
     * refreshLayout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriber(NoteEvent event) {

        Log.d(TAG, "onSubscriber");
        if (event != null) {

            refresh();
        }

    }

    /**
     * The spinner starts on the calling thread, while the database reads and the row building run
     * on AppSession's executor; only the final swap into the adapter and calendar runs on the UI
     * thread.
     */
    public void refresh() {
        refreshLayout.setRefreshing(true);
        AppSession.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                // Loads notes of type 0 and copies them into the helper's own list before the rows
                // are built from them.
                List<Note> notesByType = NoteApplication.database.noteDao().getNotesByType(0);
                helper.notes.clear();
                helper.notes.addAll(notesByType);
                final List<TimeLineAdapter.TimeLineItem> builtItems = helper.buildItems(notesByType);

                boolean last = false;
                try {
                    //判断去年是否有记录
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.setTime(new Date(System.currentTimeMillis()));

                    int year = calendar.get(java.util.Calendar.YEAR) - 1;
                    int month = calendar.get(java.util.Calendar.MONTH) + 1;
                    int week = calendar.get(java.util.Calendar.DAY_OF_MONTH);

                    // Midnight of this day one year ago, left unpadded, which the numeric
                    // yyyy-MM-dd fields still parse; lastTime adds 86,400,000 ms, so the query
                    // covers exactly that one day.
                    String today = year + "-" + month + "-" + week + " 00:00:00";

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    Date date = simpleDateFormat.parse(today);
                    long firstTime = date.getTime();
                    long lastTime = firstTime + 24 * 60 * 60 * 1000;

                    List<Note> notes = NoteApplication.database.noteDao().getNotesBetweenPaged(firstTime, lastTime, 0);

                    List<Category> allCate = NoteApplication.database.categoryDao().getAll();
                    // The category map is refilled inside the same try, so an exception in the
                    // date parse or the note query leaves the map cleared or only partly filled
                    // until the next refresh.
                    cateName.clear();
                    for (int i = 0; i < allCate.size(); i++) {
                        cateName.put(allCate.get(i).getId(), allCate.get(i).getCategoryName());
                    }
                    // Any note found in that day a year ago makes lastYears() add the header row
                    // on the UI thread.
                    last = notes.size() > 0;
                } catch (Exception e) {
                    e.printStackTrace();

                }

                // Copied into a final local so the UI-thread Runnable can read it.
                boolean finalLast = last;
                // Detached while loading: there is no screen left to update.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        refreshLayout.setRefreshing(false);
                        items.clear();
                        items.addAll(builtItems);
                        adapter.notifyDataSetChanged();

                        // Old marks are cleared before the new ones are added, so days whose notes
                        // are gone lose their mark.
                        calendarView.clearSchemeDate();


                        MAP.clear();
                        MAP.putAll(helper.getCalendarMap());
                        calendarView.addSchemeDate(helper.getCalendarMap());

                        if (finalLast) {
                            lastYears();
                        }
                    }
                });
            }
        });


    }

    /**
     * Removing all headers first means repeated refreshes leave one last-year header, not a stack
     * of them; tapping it opens LastYearActivity.
     */
    public void lastYears() {

        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_last_year_header, null, false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LastYearActivity.start(getActivity());
            }
        });
        adapter.removeAllHeaderView();
        adapter.addHeaderView(headerView);
    }

    public void refreshCalendar() {
        try {

            // calendarView is null until onCreateView binds the views, so the scroll to today is
            // skipped before then.
            if (calendarView != null) {

                calendarView.scrollToCurrent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the data after every returned activity, whatever the request and result codes
        // are.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mutiBack() {
        // The adapter does not exist until initView runs, so a back press before that does
        // nothing.
        if (adapter == null) {
            return;
        }
        // Only ends multi-select when it is active, so a back press in normal mode leaves the list
        // unchanged.
        if (adapter.isSelect()) {
            adapter.mutiBack();
        }
    }
}
