/*
 * Stores theme choices in SharedPreferences and applies them to activities and their windows. The
 * "themeId" key in the "theme" file holds the active id: 0 to 12 come from the picker grid, and 99
 * is the dark style. applyDarkMode sets a theme on a context: id 99 when the system is dark and
 * following it is enabled, otherwise the saved id. Because setTheme only affects views inflated
 * after it, it must run before setContentView. Every theme change goes through restartWithTheme,
 * which empties the caller's activity stack, saves the new id and starts a fresh instance of the
 * given class; "before_app_theme" remembers the colorful theme to return to after the dark style.
 */
package app.ui.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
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
     * Used only as the log tag for the activity names printed in restartWithTheme.
     */
    public static final String TAG = "O000O0O00OOO0O0OOO0";
    // 主题数组，列表对应。
    public static final Integer[] THEMES = {
            JsonSerializer.THEME_0,
            JsonSerializer.THEME_1,
            JsonSerializer.THEME_2,
            JsonSerializer.THEME_3,
            JsonSerializer.THEME_4,
            JsonSerializer.THEME_5,
            JsonSerializer.THEME_6,
            JsonSerializer.THEME_7,
            JsonSerializer.THEME_8,
            JsonSerializer.THEME_9,
            JsonSerializer.THEME_10,
            JsonSerializer.THEME_11,
            JsonSerializer.THEME_12,
    };

    /**
     * 获取主题资源色
     *
     * @param context
     * @param attr
     * @return
     */
    public static int resolveAttrData(Context context, int attr) {
        // With resolveRefs set to true, references are followed, so data holds the final value,
        // such as a packed ARGB color for a color attribute; an unresolved attribute leaves data
        // at TypedValue's initial 0.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    public static boolean isSystemDark(Context context) {
        // Keeps only the night bits of uiMode, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
        // both give false.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * {@link ThemeUtil#showTimeDialog(Activity)}
     *
     * @param context
     * @param time
     * @return
     */
    public static Integer getDarkTime(Context context, String time) {
        // With nothing saved, the range is 22:00 to 06:00; these are the same keys the time dialog
        // writes, and an unknown key name returns 0 without reading anything.
        SharedPreferences spf = context.getSharedPreferences("dark_time", Context.MODE_PRIVATE);
        switch (time) {
            case "start_hour":
                return spf.getInt(time, 22);
            case "start_min":
                return spf.getInt(time, 0);
            case "stop_hour":
                return spf.getInt(time, 6);
            case "stop_min":
                return spf.getInt(time, 0);
        }
        return 0;
    }

    /**
     * 检测是否是跟随系统主题
     *
     * @return true  是跟随系统深色。
     * false  非跟随系统深色。
     */
    public static boolean isSysDarkEnabled(Context context) {
        SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false, so until this flag is set, shouldUseDark is false even when the
        // system is dark.
        return spf.getBoolean("item_sys_dark", false);
    }

    public static int getThemeId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
        // Theme 10 is used until a theme is saved; showThemePicker relies on this default for its
        // checked cell.
        int defaultThemeId = 10;
        return sp.getInt("themeId", defaultThemeId);
    }

    /**
     * 检测是否是跟随系统主题，以及当前是否处于系统深色模式，以便确定是否应用深色风格样式
     *
     * @return true  当前处于深色中。
     * false  当前没有处于深色。
     */
    private static boolean shouldUseDark(Context context) {
        // Both conditions are required: a dark system alone does not switch styles unless
        // following it is enabled.
        return isSystemDark(context) && isSysDarkEnabled(context);
    }

    /**
     * 使当前 activity 会退出栈还原一次，再跳转至 返回的 Class 样式。(完全切换深色风格或浅色多彩主题)
     *
     * @param oldActivity       旧的 activity 实例。
     * @param activityStack     activity 管理。
     * @param restartActivity   需要跳转的 Activity。
     * @param newTheme          需要更新的主题样式。
     */
    private static void restartWithTheme(Activity oldActivity, Stack<Activity> activityStack, Class<?> restartActivity, int newTheme) {
        // len is read once before popping, so the loop pops the stack's original size and empties
        // it. Reading size() on each pass would stop halfway: with 4 activities, i reaches 2 when
        // the size has dropped to 2.
        for (int i = 0, len = activityStack.size(); i < len; i++) {
            Activity activity = activityStack.pop();
            Log.d(TAG, "name = " + activity.getComponentName());
            // The caller's own activity is not recreated; it is finished below after the new
            // instance is started. The others are rebuilt through recreate so they set their theme
            // again.
            if (activity != oldActivity) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.recreate();
            }
        }
        // The id is saved before startActivity; apply updates the in-memory preferences at once,
        // so getThemeId sees the new id while the new instance starts.
        saveThemeId(oldActivity, newTheme);
        oldActivity.startActivity(new Intent(oldActivity, restartActivity));
        // Called right after startActivity, this replaces the default transition with a cross fade
        // for this switch.
        oldActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        oldActivity.finish();
    }

    /**
     * 先检测是否是跟随系统主题，以及当前是否处于系统深色模式，以便确定是否应用深色风格样式。
     *
     * @param activity
     */
    public static void applyDarkMode(Context activity) {
        // Only the context's theme becomes 99 here; "themeId" keeps the user's colorful choice.
        if (shouldUseDark(activity)) {
            applyTheme(activity, 99);
            SharedPreferences sp = activity.getSharedPreferences("theme", Context.MODE_PRIVATE);
            // The current id is recorded only when it is not 99, so a saved dark id never
            // overwrites the theme to restore. Example: saved 3 gives before_app_theme 3; saved 99
            // leaves before_app_theme unchanged.
            if (getThemeId(activity) != 99) {
                // 应用原来的主题之前,对应用当前主题进行保存
                SharedPreferences.Editor spe = sp.edit();
                spe.putInt("before_app_theme", getThemeId(activity));
                spe.apply();
                spe.commit();
            }
            // "item_dark" is set to true whenever the dark style is forced here; this class never
            // sets it back to false.
            SharedPreferences.Editor spe = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            spe.putBoolean("item_dark", true);
            spe.apply();
            spe.commit();
        } else {
            // 应用保存的主题
            applyTheme(activity, getThemeId(activity));
        }
    }

    /**
     * 关闭跟随系统深色设置。
     *
     * @param activity
     */
    public static void clearSysDark(Context activity, boolean restoreTheme) {
        // Once the flag is false, shouldUseDark returns false, so the next applyDarkMode call
        // applies the saved themeId.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("item_sys_dark", false).apply();
    }

    /**
     * 记录应用主题id，以便下次启动应用，再应用记录此id。
     *
     * @param activity
     * @param themeId
     */
    public static void saveThemeId(Context activity, int themeId) {
        // apply writes to disk in the background but updates the in-memory values immediately, so
        // a following getThemeId already returns themeId.
        SharedPreferences sp = activity.getSharedPreferences("theme", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("themeId", themeId);// 保存主题的id
        editor.apply();
    }

    /**
     * 应用主题样式。
     *
     * @param activity
     * @param themeId
     */
    private static void applyTheme(Context activity, int themeId) {
        // Only ids 0 to 12, 98 and 99 map to a style; any other saved value, such as 13, throws
        // and stops the caller.
        switch (themeId) {
            case 0:
                activity.setTheme(DarkStyleIds.THEME_0);
                break;
            case 1:
                activity.setTheme(DarkStyleIds.THEME_1);
                break;
            case 2:
                activity.setTheme(DarkStyleIds.THEME_2);
                break;
            case 3:
                activity.setTheme(DarkStyleIds.THEME_3);
                break;
            case 4:
                activity.setTheme(DarkStyleIds.THEME_4);
                break;
            case 5:
                activity.setTheme(DarkStyleIds.THEME_5);
                break;
            case 6:
                activity.setTheme(DarkStyleIds.THEME_6);
                break;
            case 7:
                activity.setTheme(DarkStyleIds.THEME_7);
                break;
            case 8:
                activity.setTheme(DarkStyleIds.THEME_8);
                break;
            case 9:
                activity.setTheme(DarkStyleIds.THEME_9);
                break;
            case 10:
                activity.setTheme(DarkStyleIds.THEME_10);
                break;
            case 11:
                activity.setTheme(DarkStyleIds.THEME_11);
                break;
            case 12:
                activity.setTheme(DarkStyleIds.THEME_12);
                break;
            case 99:
                activity.setTheme(DarkStyleIds.THEME_99);
                break;
            case 98:
                activity.setTheme(DarkStyleIds.THEME_98);
                break;
            default:
                // 如果数组中不存在相应值的主题，则抛出非法状态异常
                throw new IllegalStateException("Unexpected value: " + themeId);
        }
    }

    /**
     * 设置导航栏与状态栏
     *
     * @param activity
     * @param layoutBehindBars 为true时内容布局延伸至状态栏与导航栏下方
     */
    public static void setupStatusBar(Activity activity, boolean layoutBehindBars) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // This flag is required for setStatusBarColor to take effect, and the translucent
            // status flag is cleared because the system would otherwise draw its own tint over the
            // color.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //清除透明状态栏
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            // The layout flags let content extend under both bars, STABLE keeps the layout insets
            // fixed when the bars show or hide, and the translucent navigation flag makes the
            // navigation bar see-through.
            if (layoutBehindBars) {
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                activity.getWindow().getDecorView().setSystemUiVisibility(option);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } else {
            // Status bar colors cannot be set below API 21, so a translucent status bar is used
            // instead.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * API Level 21 以上设置系统导航栏、状态栏颜色
     *
     * @param activity
     * @param colorValue
     */
    public static void setBarColors(Activity activity, int colorValue) {
        // colorValue is a color resource id passed to getColor, not an ARGB value; a bad id
        // throws, and the catch only prints the error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorValue));//设置状态栏背景色
                window.setNavigationBarColor(activity.getResources().getColor(colorValue));// 设置底部导航栏颜色
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 提供时间段设置的 Dialog。
     *
     * @param activity 当前activity。
     */
    public static void showTimeDialog(Activity activity) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams")
        View darkDialog = View.inflate(activity, LayoutIds.TIME_DIALOG, null);

        TextInputEditText start_hour = (TextInputEditText) darkDialog.findViewById(ViewIds.START_HOUR_ID);
        TextInputEditText start_min = (TextInputEditText) darkDialog.findViewById(ViewIds.START_MIN_ID);
        TextInputEditText stop_hour = (TextInputEditText) darkDialog.findViewById(ViewIds.STOP_HOUR_ID);
        TextInputEditText stop_min = (TextInputEditText) darkDialog.findViewById(ViewIds.STOP_MIN_ID);

        // The fields open with the saved values, or with the defaults from getDarkTime: 22, 0, 6,
        // 0.
        start_hour.setText(getDarkTime(activity, "start_hour").toString());
        start_min.setText(getDarkTime(activity, "start_min").toString());
        stop_hour.setText(getDarkTime(activity, "stop_hour").toString());
        stop_min.setText(getDarkTime(activity, "stop_min").toString());

        mBuilder.setView(darkDialog);
        mBuilder.setCancelable(true);
        mBuilder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        // The positive button exists only once the dialog is shown; the listener set in onShow
        // replaces the builder's handler, so the dialog closes only through the explicit dismiss
        // calls.
        mBuilder.setPositiveButton("确定", null);
        AlertDialog mAlertDialog = mBuilder.create();
        mAlertDialog.setOnShowListener(dialog -> {
            Button onClick = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            onClick.setOnClickListener(view -> {
                int startHour = 0, startMin = 0, stopHour = 0, stopMin = 0;
                // requireNonNull throws NullPointerException if a field returns null text.
                String _startHour = Objects.requireNonNull(start_hour.getText()).toString();
                String _startMin = Objects.requireNonNull(start_min.getText()).toString();
                String _stopHour = Objects.requireNonNull(stop_hour.getText()).toString();
                String _stopMin = Objects.requireNonNull(stop_min.getText()).toString();
                if (!_startHour.isEmpty() && !_startMin.isEmpty() && !_stopHour.isEmpty() && !_stopMin.isEmpty()) {
                    // parseInt accepts an optional sign followed by digits, so "-1" parses to -1
                    // and is then rejected by the range check.
                    startHour = Integer.parseInt(_startHour);
                    startMin = Integer.parseInt(_startMin);
                    stopHour = Integer.parseInt(_stopHour);
                    stopMin = Integer.parseInt(_stopMin);
                } else {
                    Toast.makeText(activity, "不能为空", Toast.LENGTH_SHORT).show();
                    // 输入不完整时不保存
                    dialog.dismiss();
                    return;
                }
                // Hours must be 0 to 23 and minutes 0 to 59. All four values are saved
                // together or not at all.
                if (startHour >= 0 && startHour <= 23 && startMin >= 0 && startMin <= 59
                        && stopHour >= 0 && stopHour <= 23 && stopMin >= 0 && stopMin <= 59) {
                    // 时间段格式范围通过
                    SharedPreferences.Editor spe = activity.getSharedPreferences("dark_time", Context.MODE_PRIVATE).edit();
                    // All four keys go into one editor, so a single apply stores them together.
                    spe.putInt("start_hour", startHour);
                    spe.putInt("start_min", startMin);
                    spe.putInt("stop_hour", stopHour);
                    spe.putInt("stop_min", stopMin);
                    spe.apply();
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity, "非法输入", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes after the save attempt, whether or not the range check passed.
                dialog.dismiss();
            });
        });
        mAlertDialog.show();
    }

    /**
     * 显示主题样式选择器。
     *
     * @param activity 当前activity。
     */
    public static void showThemePicker(Activity activity, Stack<Activity> activityStack, Class<?> ActivityClz) {
        SharedPreferences sp = activity.getSharedPreferences("theme", Context.MODE_PRIVATE);
        // Read through getThemeId, so with nothing saved the checked position is the theme in
        // use, 10.
        int firstCheck = getThemeId(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("多彩主题");
        // Arrays.asList wraps THEMES as a fixed-size list backed by the array.
        List<Integer> themes = Arrays.asList(THEMES);
        ImageAdapter imageAdapter = new ImageAdapter(activity, themes);
        // The checked position is the saved id itself, since grid positions and theme ids coincide
        // for 0 to 12.
        imageAdapter.setCheckedPosition(firstCheck);
        @SuppressLint("InflateParams")
        GridView gridView = (GridView) LayoutInflater.from(activity).inflate(LayoutIds.THEME_GRID, null);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setCacheColorHint(0);
        gridView.setAdapter(imageAdapter);
        builder.setView(gridView);
        // show both creates and displays the dialog; the returned instance lets the item click
        // close it.
        AlertDialog alertDialog = builder.show();
        // The tapped position becomes the new theme id. Example: with theme 5 saved, tapping cell
        // 5 only closes the dialog, while tapping cell 2 restarts with id 2.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            alertDialog.dismiss();
            // 选中当前主题时不重启
            if (firstCheck != position) {
                restartWithTheme(activity, activityStack, ActivityClz, position);
            }
        });
    }

    /**
     * 恢复之前设置的主题。
     *
     * @param activity      旧的 activity 实例。
     * @param activityStack activity 管理。
     * @param ActivityClz   需要跳转的 activity。
     */
    public static void revertToBeforeTheme(Activity activity, Stack<Activity> activityStack, Class<?> ActivityClz) {
        SharedPreferences sp = activity.getSharedPreferences("theme", Context.MODE_PRIVATE);
        // Theme 4 is restored when no "before_app_theme" was ever recorded.
        int def = 4;//如果不存在则使用默认值
        // Restores the theme recorded before dark mode. Example: before_app_theme 7 makes themeId
        // 7, and every activity is then restarted with it.
        saveThemeId(activity, sp.getInt("before_app_theme", def));
        restartWithTheme(activity, activityStack, ActivityClz, sp.getInt("before_app_theme", def));
    }

    /***
     * 重启前保存当前状态再清除重启Activity.
     * @param activity      旧的 activity 实例。
     * @param activityStack activity 管理。
     * @param ActivityClz   需要跳转的 activity。
     */
    public static void saveBeforeAndRestart(Activity activity, Stack<Activity> activityStack, Class<?> ActivityClz) {
        SharedPreferences sp = activity.getSharedPreferences("theme", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        //保存当前状态
        spe.putInt("before_app_theme", getThemeId(activity));
        spe.apply();
        spe.commit();
        // Saving 99 as "themeId" makes applyDarkMode's saved-id path choose the dark style even
        // when the system is light.
        restartWithTheme(activity, activityStack, ActivityClz, 99);
    }

}
