/*
 * Shows the signed-in user's profile area, an options menu and a summary of the last 30 days of
 * notes. onCreateView binds the views and calls initView, which wires the card and avatar clicks
 * and starts loadCardData. loadCardData reads recent notes on the session executor, totals words
 * per day and counts happy moods, then hands the results to the UI thread, where refreshCard fills
 * the summary text and a 30-bar chart. refreshUserInfo runs on every resume and after a successful
 * login result, rebuilding the profile area and menu visibility from AppSession's user and the
 * avatar preference.
 */
package com.allero.timenote.fragment;

import chart.core.data.model.entry.ChartEntry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.customui.CircleImageView;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.R;
import com.allero.timenote.activity.ChargeActivity;
import com.allero.timenote.activity.LoginActivity;
import com.allero.timenote.activity.MainActivity;
import com.allero.timenote.activity.PersonalActivity;
import com.allero.timenote.entity.Note;
import com.allero.timenote.model.UserInfo;
import com.allero.timenote.util.BarChartUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Needs a MainActivity host, because refreshUserInfo casts to it, and its layout must hold every
 * view named by the bindings.
 */
public class CenterFragment extends Fragment {
    public static final String TAG = CenterFragment.class.getSimpleName();
    /**
     * Request code for the login started from the profile card; onActivityResult refreshes the
     * profile only for this code together with RESULT_OK.
     */
    public static final int LOGIN_REQUEST_CODE = 1001;
    public static final int CHANGE_THEME_REQUEST_CODE = 2333;

    @BindView(R.id.tv_user_msg)
    TextView tvMsg;

    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.pro_card)
    CardView proCard;

    @BindView(R.id.mBarChart)
    BarChart barChart;

    @BindView(R.id.iv_av)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_title)
    TextView tvTitle;
    @BindView(R.id.tv_mc_title)
    TextView tvMCTitle;
    @BindView(R.id.card_mc_title)
    CardView monthCardView;

    /**
     * Cached in onCreateOptionsMenu so refreshUserInfo can toggle them later; both stay null until
     * the menu is built, and refreshUserInfo checks for that.
     */
    private MenuItem mMenuItemSignIn;
    private MenuItem mMenuItemQuit;


    /**
     * noteCount, wordCount and monthMap are replaced together on the UI thread by loadCardData
     * before refreshCard reads them, while happyDayCount is set on the worker thread just before
     * that hand-off.
     */
    private long noteCount = 0;
    private long wordCount = 0;
    private long happyDayCount = 0;
    /**
     * Start of the 30-day window in epoch milliseconds; refreshCard derives its day labels from
     * it, so loadCardData must set it first.
     */
    private long mLast30Time;
    /**
     * Per-day word totals keyed by getDateStr's month.day text; its size is the number of distinct
     * days that have notes.
     */
    private Map<String, Integer> monthMap = new Hashtable<>();
    private int LAST_30_DAY = 30;


    public CenterFragment() {
        // Required empty public constructor
    }


    /**
     * Builds a key from the one-based month and the day with no zero padding, e.g. month index 2
     * and day 5 give 3.5; map keys and chart labels share this form so that they match.
     */
    private String getDateStr(Calendar calendar) {
        return (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DATE);
    }

    /**
     * One day in milliseconds, 60*60*24*1000 = 86,400,000; the cast makes the multiplication use
     * long arithmetic.
     */
    private long getDayTime() {
        return (long) 60 * 60 * 24 * 1000;
    }

    // 按日期统计字数，返回总字数
    private long getDayAndCountMap(Map<String, Integer> dayCount, List<Note> list) {
        // Whitespace is stripped before counting, e.g. title "Hi there" and content "a b" add 7 +
        // 2 = 9. Notes falling on the same day add into one entry, and dayCount is filled in
        // place.
        int curWordCount = 0;

        for (int i = 0; i < list.size(); i++) {
            Note noteDao = list.get(i);
            int tempWordCount = noteDao.getTitle().replaceAll("\\s*", "").length() +
                    noteDao.getContent().replaceAll("\\s*", "").length();
            curWordCount += tempWordCount;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(noteDao.getTime()));


            String monthStr = this.getDateStr(calendar);
            if (dayCount.containsKey(monthStr)) {
                int cnum = dayCount.get(monthStr);
                dayCount.put(monthStr, cnum + tempWordCount);

            } else {
                dayCount.put(monthStr, tempWordCount);
            }
        }

        return curWordCount;
    }


    /**
     * Number of days in the current month, from 28 to 31, taken from the calendar's actual
     * maximum.
     */
    public static int getDaysOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getActualMaximum(Calendar.DATE);
    }

    private int getHappyCount(List<Note> list) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            Note note = list.get(i);
            // Counts notes whose mood is MOOD_HAPPY or MOOD_UNKNOWN; because equals is called on
            // the literal, a null mood is simply not counted.
            if ("MOOD_HAPPY".equals(note.getMood()) || "MOOD_UNKNOWN".equals(note.getMood())) {
                count++;
            }

        }
        return count;
    }

    private void initView() {

        proCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no session user, login is opened for a result so onActivityResult can
                // refresh the profile afterwards, and the expiry check is skipped.
                if (AppSession.getInstance().userInfo == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, LOGIN_REQUEST_CODE);
                    return;
                }

                // A signed-in user with an expired session goes to the charge screen; a user whose
                // session has not expired gets no action.
                if (AppSession.getInstance().isExpired()) {
                    Intent intent = new Intent(getActivity(), ChargeActivity.class);
                    startActivity(intent);
                }

            }
        });


        // 加载卡片数据
        this.loadCardData();


        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored avatar choice, which defaults to true, between the user's
                // remote avatar and the bundled icon, then redraws so the change shows at once.
                Boolean isWechatHeadShow = (Boolean) PreferenceHelper.get(getContext(), "IsWechatHeadShow", true);
                PreferenceHelper.put(getContext(), "IsWechatHeadShow", !isWechatHeadShow);
                refreshUserInfo();
                // This login is not started for a result, so the profile is updated by onResume's
                // refreshUserInfo on return.
                if (AppSession.getInstance().userInfo == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });

    }


    /**
     * Shows exactly one of the two items: the setting item when a user is signed in, the sign-in
     * item otherwise.
     */
    private void refreshMenu(MenuItem mMenuItemQuit, MenuItem mMenuItemSignIn) {
        mMenuItemQuit.setVisible(false);
        mMenuItemSignIn.setVisible(false);
        if (AppSession.getInstance().userInfo != null) {
            mMenuItemQuit.setVisible(true);
        } else {
            mMenuItemSignIn.setVisible(true);
        }
    }

    public void loadCardData() {
        // The database read runs on the session executor; only the field hand-off and refreshCard
        // run on the UI thread.
        AppSession.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(System.currentTimeMillis()));

                    StringBuilder sb = new StringBuilder();
                    // Formats midnight on the first of the current month and zero-pads months
                    // below 10, e.g. month 3 gives -03-01 00:00:00 after the year; the string is
                    // only written to the log.
                    sb.append(calendar.get(Calendar.YEAR))
                            .append("-")
                            .append((calendar.get(Calendar.MONTH) + 1) <= 9 ? ("0" + (calendar.get(Calendar.MONTH) + 1)) : (calendar.get(Calendar.MONTH) + 1))
                            .append("-")
                            .append("01")
                            .append(" 00:00:00");
                    mLast30Time = System.currentTimeMillis() - getDayTime() * LAST_30_DAY;
                    try {
                        Log.i("CenterFragment", " sb.toString() => " + sb.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 获取最近30天数据

                    Map<String, Integer> dayMap = new LinkedHashMap<>();
                    List<Note> notes = NoteApplication.database.noteDao().getNotesSince(mLast30Time);

                    long wordCount = getDayAndCountMap(dayMap, notes);

                    happyDayCount = getHappyCount(notes);

                    // Fields are swapped on the UI thread, and refreshCard runs only while the
                    // fragment is still added, because it touches views and resources.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CenterFragment.this.wordCount = wordCount;
                            monthMap.clear();
                            monthMap.putAll(dayMap);
                            noteCount = notes.size();
                            if (isAdded()) {
                                refreshCard();
                            }
                        }
                    });


                } catch (Exception e) {
                    // Any failure while loading is printed, and the card is not refreshed.
                    e.printStackTrace();
                }

            }
        });


    }

    @SuppressWarnings("all")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login started by the profile card refreshes the
        // profile here.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            refreshUserInfo();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.center_menu, menu);
        // The setting item serves as the signed-in entry that opens the personal screen.
        mMenuItemQuit = menu.findItem(R.id.item_setting);


        this.mMenuItemSignIn = menu.findItem(R.id.item_sign_in);

        refreshMenu(mMenuItemQuit, mMenuItemSignIn);

        this.mMenuItemSignIn.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                // Returning false lets normal menu item handling continue after the activity
                // starts.
                return false;
            }
        });

        this.mMenuItemQuit.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Intent intent = new Intent(getActivity(), PersonalActivity.class);
                startActivity(intent);
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_center, container, false);
        // Must be set for onCreateOptionsMenu to be called; binding has to come before initView,
        // which uses the bound views.
        setHasOptionsMenu(true);
        ButterKnife.bind(this, inflate);
        initView();
        Log.d(TAG, "CenterFragment onCreateView");
        return inflate;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the session on each resume, so changes made on screens opened from here show
        // when the user returns.
        refreshUserInfo();
    }


    public void refreshCard() {
        // The card is shown only with at least one note, a nonzero word total and at least one day
        // entry; otherwise it is hidden.
        if (noteCount != 0 && wordCount != 0 && !monthMap.isEmpty()) {
            monthCardView.setVisibility(View.VISIBLE);

            // Fills the title with distinct days, note count, word total and happy count, in that
            // order.
            String str = getActivity().getString(R.string.month_card_title, monthMap.size(), noteCount, wordCount, happyDayCount);

            // 情感治疗
            if (noteCount > 10 && (happyDayCount * 3) <= noteCount) {
                // A random treatment line is added only above 10 notes when at most a third are
                // happy, e.g. 12 notes with 4 happy qualifies since 12 ≤ 12, while 5 happy does
                // not.
                String[] arr = getResources().getStringArray(R.array.mood_treatment);
                str += arr[new Random().nextInt(arr.length)];
            }

            tvMCTitle.setText(str);


            // 绘制最近30天条形图
            List<String> monthList = new ArrayList<String>();
            int n = 0;
            // n runs from 1 to 30, each step one day past mLast30Time, so n = 30 lands on now;
            // inserting at the front puts that newest day at index 0 and the day 29 days earlier
            // at index 29.
            while (n < LAST_30_DAY) {
                n++;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(mLast30Time + getDayTime() * n));

                monthList.add(0, getDateStr(calendar));
            }

            try {
                BarChartUtils.setupBarChart(barChart, monthList);

                List<ChartEntry> chartEntryList = new ArrayList<>();
                for (int i = 0; i < monthList.size(); i++) {
                    String key = monthList.get(i);
                    // Days without notes get a zero bar, and bar x positions follow monthList
                    // order.
                    int value = monthMap.get(key) == null ? 0 : monthMap.get(key);
                    ChartEntry chartEntry = new ChartEntry(i, value);
                    chartEntryList.add(chartEntry);
                }
                BarChartUtils.setupDataBarChart(barChart, chartEntryList, "最近30天码字统计");
            } catch (Exception e) {
                e.printStackTrace();
                // A chart failure hides the whole card instead of leaving it partly drawn.
                monthCardView.setVisibility(View.GONE);
            }


        } else {
            monthCardView.setVisibility(View.GONE);
        }
    }

    public void refreshUserInfo() {
        try {
            // Everything is first reset to visible with both menu items hidden, and each branch
            // then shows only what fits the login state.
            tvMsg.setVisibility(View.VISIBLE);
            proCard.setVisibility(View.VISIBLE);
            tvId.setVisibility(View.VISIBLE);
            if (mMenuItemSignIn != null) {
                mMenuItemSignIn.setVisible(false);
            }
            if (mMenuItemQuit != null) {
                mMenuItemQuit.setVisible(false);
            }

            UserInfo userInfo = AppSession.getInstance().userInfo;
            if (userInfo == null) {
                if (mMenuItemSignIn != null) {
                    mMenuItemSignIn.setVisible(true);
                }
                tvTitle.setText(R.string.un_login);
                tvId.setVisibility(View.GONE);
                ivHead.setImageResource(R.mipmap.ic_launcher);
                tvMsg.setText(getString(R.string.default_msg));
            } else {
                if (mMenuItemQuit != null) {
                    mMenuItemQuit.setVisible(true);
                }

                // Days since registration are truncated by integer division, e.g. 90,000,000 ms
                // gives 1.
                tvMsg.setText(getString(R.string.timenote_with_you) + (System.currentTimeMillis() - userInfo.getRegisterTime()) / 1000 / 60 / 60 / 24
                        + getString(R.string.day_at_you_side));

                // Signed-in users see the upgrade card only while the session is expired.
                proCard.setVisibility(AppSession.getInstance().isExpired() ? View.VISIBLE : View.GONE);


                tvTitle.setText(userInfo.getNickname());
                tvId.setText("ID:" + userInfo.getUserId());

                // Reads the same preference key and default that the avatar click toggles.
                Boolean isWechatHeadShow = (Boolean) PreferenceHelper.get(getContext(), "IsWechatHeadShow", true);
                if (isWechatHeadShow) {
                    Glide.with(getActivity())
                            .load(userInfo.getAvatarUrl())
                            .into(ivHead);
                } else {
                    Glide.with(getActivity())
                            .load(R.mipmap.ic_material_product_icon_192px)
                            .into(ivHead);
                }
            }

            // Updates the host's login display; the cast needs a MainActivity host, and any
            // exception in this method is caught and printed.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ((MainActivity) activity).setLoginInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
