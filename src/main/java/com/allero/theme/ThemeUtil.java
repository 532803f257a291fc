/*
 * Stores the app's colour theme and dark-mode settings in SharedPreferences and applies them to
 * activities. The theme id lives under "themeId" in the theme_v3 file and is either 0..12, which
 * is also the index into themes and the grid position, or 98 or 99. setClassTheme reads it, or
 * forces the dark style while the system is in night mode and following is on, and must run before
 * setContentView. Theme changes from the grid dialog or the dark switches go through refreshTheme:
 * it recreates the stacked activities, stores the id, restarts the main activity class and
 * finishes the caller. The night-time window is kept in a separate "dark_time" file, where
 * showDarkTimeDialog edits it and isAutoDarkModeByTime reads it.
 */
package com.allero.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.format.Time;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

public class ThemeUtil {

    /**
     * 主題
     */
    public static final String FILE_NAME = "theme_v3";
    /**
     * Keys of the night window in the "dark_time" file; getDarkTime also uses them to choose each
     * default value.
     */
    public static final String START_HOUR = "start_hour";
    public static final String START_MIN = "start_min";
    public static final String STOP_HOUR = "stop_hour";
    public static final String STOP_MIN = "stop_min";
    public final static String TAG = "ThemeUtil";


    /**
     * Shows every swatch from themes in a grid dialog with the stored theme checked. A click
     * dismisses the dialog and calls refreshTheme only when the clicked position differs from the
     * stored id. This works because grid position i is theme id i.
     */
    public static void showThemeDialog(final Activity context, final Stack<Activity> activityStack,
                                       Class<?> mainActivityClass) {
        // currentThemeId may be 98 or 99, which matches no grid position; then no cell is checked
        // and any pick triggers a refresh.
        final int currentThemeId = getThemeId(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("多彩主题");
        // The list is backed by the themes array, so position i shows themes[i], the swatch for
        // theme id i.
        final List<Integer> list = Arrays.asList(themes);
        final ThemeListAdapter adapter = new ThemeListAdapter(context, list);
        adapter.setCheckItem(currentThemeId);
        @SuppressLint("InflateParams") GridView gv = (GridView) LayoutInflater.from(context).inflate(R.layout.dialog_sw_theme, null);
        // Columns widen to fill the row.
        gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gv.setCacheColorHint(Color.TRANSPARENT);
        gv.setAdapter(adapter);
        builder.setView(gv);
        final AlertDialog dialog = builder.show();
        gv.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            if (currentThemeId != position) {
                refreshTheme(context, activityStack, mainActivityClass, position);
            }
        });
    }


    /**
     * Pops every entry off activityStack, so the stack is empty afterwards, and recreates each
     * popped activity with RESULT_CANCELED except context, which is finished instead. It then
     * stores position as the theme id, starts mainActivityClass with a fade and finishes context.
     * Here position is a theme id, which may be 99 when called from sw2DarkTheme.
     */
    private static void refreshTheme(final Activity context, final Stack<Activity> activityStack,
                                     Class<?> mainActivityClass, int position) {

        // The size is read once because each pop shrinks the stack. Testing activityStack.size()
        // in the loop would pop only 2 of 4 entries: 0<4, 1<3, then 2<2 stops.
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = activityStack.pop();
            Log.d(TAG, "name = " + activity.getComponentName());
            if (activity == context) {
                continue;
            }
            activity.setResult(Activity.RESULT_CANCELED);
            activity.recreate();
        }

        setThemeByName(context, position);
        Intent intent = new Intent(context, mainActivityClass);
        context.startActivity(intent);

        // Called right after startActivity, so the fade applies to that transition.
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        context.finish();
    }


    /**
     * Order must match the id constants 0..12, because the grid position is stored as the theme id
     * and applyTheme maps that id to a style. Reordering would apply a different theme than the
     * swatch clicked.
     */
    public static final Integer[] themes = {
            R.drawable.theme_blue,
            R.drawable.theme_red,
            R.drawable.theme_purple,
            R.drawable.theme_indigo,
            R.drawable.theme_teal,
            R.drawable.theme_green,
            R.drawable.theme_orange,
            R.drawable.theme_brown,
            R.drawable.theme_bluegrey,
            R.drawable.theme_yellow,
            R.drawable.theme_white,
            R.drawable.theme_pink,
            R.drawable.theme_marrs
    };

    public static final int BLUE_THEME = 0;
    public static final int RED_THEME = 1;
    public static final int PURPLE_THEME = 2;
    public static final int Indigo_THEME = 3;
    public static final int TEAL_THEME = 4;
    public static final int GREEN_THEME = 5;
    public static final int ORANGE_THEME = 6;
    public static final int BROWN_THEME = 7;
    public static final int BLUEGREY_THEME = 8;
    public static final int YELLOW_THEME = 9;
    public static final int WHITE_THEME = 10;
    public static final int PINK_THEME = 11;
    public static final int MARRS_THEME = 12;


    /**
     * These lie outside 0..12, so no grid cell matches them, and the dialog checks nothing while
     * one is stored.
     */
    public static final int TRANS_THEME = 98;
    public static final int DARK_THEME = 99;


    /**
     * 设置app启动时候的主题，在setContentView之前
     *
     * @param context
     */
    public static void setClassTheme(Context context) {
        // In system night mode with following enabled, the dark style is applied whatever id is
        // stored, and the stored themeId itself is left unchanged. That id is copied to
        // before_app_theme unless it is already 99, so sw2AppTheme can restore it. item_dark is
        // set to true in the default preferences.
        if (isDarkMode(context)) {
            applyTheme(context, DARK_THEME);
            SharedPreferences spf = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            if (getThemeId(context) != DARK_THEME) {
                SharedPreferences.Editor editor = spf.edit();
                editor.putInt("before_app_theme", ThemeUtil.getThemeId(context));
                editor.apply();
                editor.commit();
            }
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putBoolean("item_dark", true);
            edit.apply();
            edit.commit();
        } else {
            applyTheme(context, getThemeId(context));
        }
    }

    public static int getThemeId(Context context) {
        SharedPreferences spf = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // Used when nothing has been stored.
        return spf.getInt("themeId", WHITE_THEME);
    }


    /**
     * No range check here: an id that applyTheme has no case for makes the next setClassTheme throw.
     */
    public static void setThemeByName(Context context, int themeId) {
        SharedPreferences spf = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt("themeId", themeId);
        editor.apply();
    }

    /**
     * Maps a theme id to its style resource. Only 0..12, 98 and 99 have cases; any other id throws
     * IllegalStateException.
     */
    private static void applyTheme(Context context, int themeId) {
        switch (themeId) {
            case TRANS_THEME:
                context.setTheme(R.style.TransparentAppTheme);
                break;
            case DARK_THEME:
                context.setTheme(R.style.DarkAppTheme);
                break;

            case BLUE_THEME:
                context.setTheme(R.style.BlueAppTheme);
                break;
            case RED_THEME:
                context.setTheme(R.style.RedAppTheme);
                break;
            case PURPLE_THEME:
                context.setTheme(R.style.PurpleAppTheme);
                break;
            case Indigo_THEME:
                context.setTheme(R.style.IndigoAppTheme);
                break;
            case TEAL_THEME:
                context.setTheme(R.style.TealAppTheme);
                break;
            case GREEN_THEME:
                context.setTheme(R.style.GreenAppTheme);
                break;
            case ORANGE_THEME:
                context.setTheme(R.style.OrangeAppTheme);
                break;
            case BROWN_THEME:
                context.setTheme(R.style.BrownAppTheme);
                break;
            case BLUEGREY_THEME:
                context.setTheme(R.style.BlueGreyAppTheme);
                break;
            case YELLOW_THEME:
                context.setTheme(R.style.YellowAppTheme);
                break;
            case WHITE_THEME:

                context.setTheme(R.style.WhiteAppTheme);
                break;
            case PINK_THEME:
                context.setTheme(R.style.PinkAppTheme);
                break;
            case MARRS_THEME:
                context.setTheme(R.style.MarrsGreenAppTheme);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + themeId);
        }
    }

    @SuppressLint("WrongConstant")
    public

    static void setTransparentForWindow(Activity context, boolean switchIconTextColor) {
        // From Lollipop on, the window draws its own status bar background, made transparent.
        // switchIconTextColor also lays the content out under the status and navigation bars and
        // makes the navigation bar translucent. Older versions only get the translucent status
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            context.getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (switchIconTextColor) {
                context.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * fitWindows解释: android:fitsSystemWindows="true"这个属性会划分出和系统windows的区域
     * 而不是绘制全屏
     *
     * @param activity
     * @param flag
     */
    public static void setFitsSystemWindow(Activity activity, boolean flag) {
        // The first child of the content frame is the root view set by setContentView; before that
        // there is no child, and nothing changes.
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);

        View childView = parent.getChildAt(0);
        if (childView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            childView.setFitsSystemWindows(flag);
        }
    }


    /**
     * Saves the current id as before_app_theme and then refreshes with 99, which refreshTheme
     * stores as the new themeId.
     */
    public static void sw2DarkTheme(Activity context, Stack<Activity> activityStack, Class<?> mainActivityClass) {
        SharedPreferences spf = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt("before_app_theme", ThemeUtil.getThemeId(context));
        editor.apply();
        refreshTheme(context, activityStack, mainActivityClass, ThemeUtil.DARK_THEME);
    }

    public static void sw2AppTheme(Activity context, Stack<Activity> activityStack, Class<?> mainActivityClass) {

        SharedPreferences spf = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // Restores the id that sw2DarkTheme or setClassTheme saved, or TEAL_THEME (4) if none was
        // saved.
        int themeId = spf.getInt("before_app_theme", ThemeUtil.TEAL_THEME);
        ThemeUtil.setThemeByName(context, themeId);
        refreshTheme(context, activityStack, mainActivityClass, spf.getInt("before_app_theme", ThemeUtil.TEAL_THEME));
    }

    /**
     * 设置 AlertDialog dark模式按钮
     *
     * @param context
     */
    public static void showDarkTimeDialog(Activity context) {

        // Builds the night-window editor with its four fields prefilled from getDarkTime, for
        // example 22, 0, 6 and 0 before anything has been saved.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.timepicker, null);
        TextInputEditText et_start_hour = view.findViewById(R.id.start_hour);
        TextInputEditText et_start_min = view.findViewById(R.id.start_min);
        TextInputEditText et_stop_hour = view.findViewById(R.id.stop_hour);
        TextInputEditText et_stop_min = view.findViewById(R.id.stop_min);

        et_start_hour.setText(getDarkTime(context, START_HOUR).toString());
        et_start_min.setText(getDarkTime(context, START_MIN).toString());
        et_stop_hour.setText(getDarkTime(context, STOP_HOUR).toString());
        et_stop_min.setText(getDarkTime(context, STOP_MIN).toString());

        builder.setView(view);

        builder.setCancelable(true);
        builder.setNegativeButton(
                "取消", (dialog, which) -> dialog.dismiss());
        // The positive listener is left null here and attached in the OnShowListener instead. A
        // builder listener would always close the dialog, while this one can return early and keep
        // it open for bad input.
        builder.setPositiveButton(
                "确定",
                null);

        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(dialog -> {
            Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            b.setOnClickListener(view1 -> {
                int start_hour_value = 0;
                int start_min_value = 0;
                int stop_hour_value = 0;
                int stop_min_value = 0;
                String start_hour = Objects.requireNonNull(et_start_hour.getText()).toString();
                String start_min = Objects.requireNonNull(et_start_min.getText()).toString();
                String stop_hour = Objects.requireNonNull(et_stop_hour.getText()).toString();
                String stop_min = Objects.requireNonNull(et_stop_min.getText()).toString();
                // If any field is empty, a toast is shown and the dialog stays open with the
                // entered text.
                if (start_hour.isEmpty() || start_min.isEmpty() || stop_hour.isEmpty() || stop_min.isEmpty()) {
                    Toast.makeText(context, "不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    start_hour_value = Integer.parseInt(start_hour);
                    start_min_value = Integer.parseInt(start_min);
                    stop_hour_value = Integer.parseInt(stop_hour);
                    stop_min_value = Integer.parseInt(stop_min);
                }

                // Hours must be below 24 and minutes below 60, so 23:59 is saved and 24:00 brings
                // a toast with the dialog still open. The values go to "dark_time", the file that
                // getDarkTime reads.
                if (start_hour_value < 24 && start_min_value < 60 && stop_hour_value < 24 && stop_min_value < 60) {

                    SharedPreferences spf = Objects.requireNonNull(context).getSharedPreferences("dark_time", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = spf.edit();

                    editor.putInt(START_HOUR, start_hour_value);
                    editor.putInt(START_MIN, start_min_value);
                    editor.putInt(STOP_HOUR, stop_hour_value);
                    editor.putInt(STOP_MIN, stop_min_value);
                    editor.apply();
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "非法输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
            });
        });
        alertDialog.show();

    }


    /**
     * 获取夜间模式自动开启的时间
     * Preference key : dark_time
     *
     * @param context
     * @return
     */
    public static Integer getDarkTime(Context context, String key) {

        // Defaults give a 22:00 to 06:00 window when nothing is saved; any key other than the four
        // constants returns 0.
        SharedPreferences spf = context.getSharedPreferences("dark_time", Context.MODE_PRIVATE);
        Integer value = 0;
        switch (key) {
            case START_HOUR:
                value = spf.getInt(key, 22);
                break;
            case START_MIN:
                value = spf.getInt(key, 0);
                break;
            case STOP_HOUR:
                value = spf.getInt(key, 6);
                break;
            case STOP_MIN:
                value = spf.getInt(key, 0);
                break;
            default:
                break;
        }
        return value;
    }


    /**
     * 获取指定ID的attr值,注意不是获取已经设置好的值。
     * 而是获取主题对应属性下定义的值，不然你需要获取什么值，岂不是自己在设置了一遍？
     *
     * @param mContext
     * @param attr     attr对应ID
     * @return attr下定义的值
     */
    public static int getAttrColor(Context mContext, int attr) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, references are followed to the final value, so for a
        // colour attribute data holds the colour int defined by the current theme.
        mContext.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }


    /**
     * 检查是否处理夜间模式
     *
     * @param context
     * @return
     */
    private static boolean isDarkMode(Context context) {

        // True only when the system is in night mode and the user has also chosen to follow it.
        return getDarkModeStatus(context) && getFollowDarkMode(context);
    }

    /**
     * 检查是否处理夜间模式 为true
     */
    public static boolean getDarkModeStatus(Context context) {
        // The mask keeps only the night bits of uiMode, dropping the type bits that share the
        // field.
        int mode = context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 设置是否跟随系统夜间模式
     */
    public static void setFollowDarkMode(Context context, boolean isFollowDarkMode) {
        // Stored under item_sys_dark in the default preferences; getFollowDarkMode reads it back
        // with false as its default.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("item_sys_dark", isFollowDarkMode)
                .apply();
    }

    /**
     * 获取是否开启夜间模式的状态
     */
    public static boolean getFollowDarkMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("item_sys_dark", false);
    }


    /**
     * 1.全局switch开启后，再计算一下当前系统时间是否在设定范围内
     * 2.在范围内开启dark模式skin 或者 主题
     *
     * @param context
     * @return
     */
    public static boolean isAutoDarkModeByTime(Context context) {

        // start and stop are set to today's date with the stored hours and minutes, and the
        // seconds of the current time are kept, so they can be compared directly with now.
        long systemTime = System.currentTimeMillis();
        Time now = new Time();
        now.set(systemTime);

        Time start = new Time();
        start.set(systemTime);
        start.hour = getDarkTime(context, START_HOUR);
        start.minute = getDarkTime(context, START_MIN);

        Time stop = new Time();
        stop.set(systemTime);
        stop.hour = getDarkTime(context, STOP_HOUR);
        stop.minute = getDarkTime(context, STOP_MIN);


        boolean timeRight = false;
        // Same-day window, for example 08:00 to 18:00: now counts when it is inside the window,
        // ends included.
        if (start.before(stop)) {
            if (!now.before(start) && !now.after(stop)) {
                timeRight = true;
            }
        } else {
            // Overnight window, for example 22:00 to 06:00. start moves back to yesterday at
            // 22:00, so 03:00 today lies between it and today 06:00. end is today at 22:00, so
            // 23:00 also counts, while 12:00 matches neither test. Equal start and stop also take
            // this branch.
            start.set(start.toMillis(true) - 3600 * 1000 * 24);
            if (!now.before(start) && !now.after(stop)) {
                timeRight = true;
            }
            Time end = new Time();
            end.set(start.toMillis(true) + 3600 * 1000 * 24);
            if (!now.before(end)) {
                timeRight = true;
            }
        }

        boolean isAuto_dark_time = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("item_switch_dark_time", false);
        boolean result = false;
        // The time window only counts when the item_switch_dark_time preference is on.
        if (timeRight && isAuto_dark_time) {
            result = true;
        }
        return result;
    }


    /**
     * 设置沉浸式状态
     * @param activity
     * @param colorId
     */
    public static void setWindowStatusBarColor(Activity activity, int colorId) {
        // colorId is a colour resource id, used for both the status bar and the navigation bar.
        // Any exception, such as an unknown resource id, is caught and printed so the caller
        // continues.
        try {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorId));
            window.setNavigationBarColor(activity.getResources().getColor(colorId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
