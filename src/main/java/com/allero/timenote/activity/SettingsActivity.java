/*
 * Hosts the settings screen. The activity sets up its toolbar and places a SettingsFragment in the
 * settings container; the fragment loads the preference XML, fills each switch from stored values,
 * and reacts to changes and clicks by key. Most switches just write their boolean through
 * PreferenceHelper under a key_* name. The theme switches restyle the running activity stack
 * through ThemeUtil and mark the activity result. The lock switch runs a mode and password dialog,
 * and the alarm switch hands off to AlarmPermissionCallback after a calendar permission request.
 * Font and theme actions open ChargeActivity instead while AppSession reports expiry.
 */
package com.allero.timenote.activity;

import app.location.language.LanguageHelper;
import com.allero.theme.ThemeUtil;
import com.allero.basework.ActivityStackManager;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.LogUtil;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.util.ToolbarHelper;
import com.allero.permission.PermissionHelper;
import com.allero.timenote.R;
import com.allero.timenote.business.charge.ChargeActivity;
import com.allero.timenote.business.launch.LaunchActivity;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.util.FileUtils;
import com.allero.timenote.util.IntentHelper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Environment;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SettingsActivity extends BaseActivity {

    public static final String TAG = SettingsActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.settings)
    FrameLayout settings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // ButterKnife.bind must come after setContentView so that toolbar and settings resolve to
        // views in settings_activity.
        ButterKnife.bind(this);
        ToolbarHelper.setup(this, toolbar, getString(R.string.setting), R.drawable.ic_arrow_back_black_24dp);

        // Replace instead of add, so each onCreate leaves one fresh SettingsFragment in the
        // container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.settings, new SettingsFragment());
        transaction.commit();

    }


    /**
     * Registers itself as both the click and the change listener on its own preferences, so the
     * two dispatch methods below route by preference key.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener,
            Preference.OnPreferenceChangeListener {


        /**
         * These keys must match R.xml.settings_preferences, because every lookup goes through
         * findPreference with these strings and a missing key yields null. ROOT_PREF is the top
         * group whose icons get tinted.
         */
        public static final String ROOT_PREF = "item_root";
        public static final String SWITCH_THEME = "item_theme";
        public static final String SWITCH_DARK = "item_dark";
        public static final String AUTO_DARK_TIME = "item_auto_dark_time";
        public static final String SWITCH_DARK_TIME = "item_switch_dark_time";
        public static final String SYS_DARK = "item_sys_dark";
        public static final String SWITCH_LOCK = "item_lock";
        public static final String FONT = "item_font";
        public static final String FONT_COPY = "item_font_copy";
        public static final String SWITCH_LANGUAGE = "item_language";
        public static final String ITEM_LOCATION = "item_location";
        public static final String ITEM_RECORD = "item_record";
        public static final String ITEM_CALENDER = "item_calender";
        public static final String ITEM_TIME_DETAIL = "item_time";
        public static final String ITEM_WEATHER = "item_weather";
        public static final String ITEM_CRATE_NOTE = "item_create_note";
        public static final String ITEM_ALARM = "item_alarm";
        public static final String ABOUT = "item_about";
        /**
         * CHANGE_THEME_REQUEST_CODE is passed to setResult as a result code whenever the theme
         * changes, not used to make a request. SELECT_FONT_REQUEST_CODE tags the system file
         * picker so onActivityResult can recognise its answer.
         */
        private static final int CHANGE_THEME_REQUEST_CODE = 2333;
        private static final int SELECT_FONT_REQUEST_CODE = 2334;


        /**
         * darkTimeEditPreference is kept as a field because onPreferenceChange enables or disables
         * it when the auto-dark-time switch flips.
         */
        private Preference darkTimeEditPreference;
        private SwitchPreferenceCompat darkTimeSwitchPreference;
        private SwitchPreferenceCompat swDarkThemePreference;
        private SwitchPreferenceCompat sysDarkSwitchPreference;
        private SwitchPreferenceCompat darkTimePreference;
        /**
         * In-app font picker: FileActivity is filtered to the ttf extension, and the chosen file
         * is copied to font.ttf in the app's external files directory.
         */
        private void selectFontOld() {
            List<String> data = new ArrayList<>();
            data.add("ttf");
            FileActivity.start(getContext(), "选择字体文件", data, new FileActivity.OnFileChoseListener() {
                @Override
                public void onChose(String path, Context context) {
                    // The copy runs on the AppSession executor, off the main thread. Each toast is
                    // posted back through a main-looper Handler because a Toast needs a thread
                    // with a Looper. A path that is missing or is not a regular file shows
                    // nothing.
                    AppSession.getInstance().executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            File file = new File(path);
                            if (file.exists() && file.isFile()) {
                                // This is the same target as the system-picker path in
                                // onActivityResult, so both paths overwrite one font.ttf.
                                String target = context.getExternalFilesDir(null).getAbsolutePath() + "/font.ttf";
                                boolean copy = FileUtils.copyFile(path, target);
                                if (copy) {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, "复制成功重启软件生效", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, "复制失败，请手动处理", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }
                    });

                }
            });
        }

        /**
         * Rebuilds the auto-dark-time summary as start_hour:start_min~stop_hour:stop_min. Each
         * part is read separately from ThemeUtil and inserted as returned, with no padding added
         * here.
         */
        private void setDarkTimeInfo() {

            Preference autoDarkTimePreference = findPreference(AUTO_DARK_TIME);


            autoDarkTimePreference.setSummary(String.format("当前夜间模式时间为%s:%s~%s:%s", ThemeUtil.getDarkTime(getActivity(), "start_hour"),
                    ThemeUtil.getDarkTime(getActivity(), "start_min"),
                    ThemeUtil.getDarkTime(getActivity(), "stop_hour"),
                    ThemeUtil.getDarkTime(getActivity(), "stop_min")));

        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Returns early on RESULT_CANCELED, so data, which can be null after a cancelled pick,
            // is not dereferenced. Other request codes fall through untouched.
            if (resultCode == Activity.RESULT_CANCELED) {
                return;
            }
            if (requestCode == SELECT_FONT_REQUEST_CODE) {
                // Copies the picked content URI to font.ttf. An IOException only produces a
                // failure toast, and success shows no message on this path.
                String target = getContext().getExternalFilesDir(null).getAbsolutePath() + "/font.ttf";
                try {
                    FileUtils.copyUriToFile(getContext(), target, data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "复制失败，请手动处理", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Preferences must be inflated before any findPreference call below, or those calls
            // return null.
            setPreferencesFromResource(R.xml.settings_preferences, rootKey);
            //fix up icon tin
            Resources.Theme theme = getActivity().getTheme();
            // Reads the theme's textColorSecondary for icon tinting. The fallback 0 (fully
            // transparent) applies if the attribute is missing, and recycle releases the
            // TypedArray once the colour is read.
            TypedArray ta = theme.obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
            int color = ta.getColor(0, 0);
            ta.recycle();
            tintIcons(findPreference(ROOT_PREF), color);

            findPreference(SWITCH_THEME).setOnPreferenceClickListener(this);
            findPreference(FONT_COPY).setOnPreferenceClickListener(this);

            SwitchPreferenceCompat lock = findPreference(SWITCH_LOCK);


            // key_lock is an int mode: 0 is off, 1 is stored by the first dialog item, and 2 and 3
            // by the two password items. Any non-zero value shows the switch as on.
            int lockSetting = (int) PreferenceHelper.get(getContext(), "key_lock", 0);

            boolean checked = lockSetting != 0;
            LogUtil.d(TAG, "onCreatePreferences lock = " + checked);
            lock.setChecked(checked);
            lock.setOnPreferenceChangeListener(this);


            swDarkThemePreference = findPreference(SWITCH_DARK);

            int themeId = ThemeUtil.getThemeId(getActivity());
            // The dark switch reflects the current theme id, not a stored boolean.
            swDarkThemePreference.setChecked(themeId == ThemeUtil.DARK_THEME);
            swDarkThemePreference.setOnPreferenceChangeListener(this);

            darkTimeEditPreference = findPreference(AUTO_DARK_TIME);
            // The auto-dark-time switch is read from default SharedPreferences under its own
            // preference key, not through PreferenceHelper. onPreferenceChange stores nothing for
            // it, so its value relies on the preference framework persisting the accepted change.
            SharedPreferences userDetails = PreferenceManager.getDefaultSharedPreferences(getContext());
            boolean autoDarkTrue = userDetails.getBoolean(SWITCH_DARK_TIME, false);


            darkTimeSwitchPreference = findPreference(SWITCH_DARK_TIME);
            sysDarkSwitchPreference = findPreference(SYS_DARK);
            sysDarkSwitchPreference.setChecked(ThemeUtil.getFollowDarkMode(getActivity()));
            darkTimeSwitchPreference.setChecked(autoDarkTrue);
            findPreference(SWITCH_DARK_TIME).setOnPreferenceChangeListener(this);
            sysDarkSwitchPreference.setOnPreferenceChangeListener(this);
            // 是否开启 设置时间的功能

            darkTimeEditPreference.setEnabled(autoDarkTrue);
            // Its enabled state follows autoDarkTrue, set just above, and onPreferenceChange keeps
            // it in step as the switch flips. A click opens the dark-time dialog.
            darkTimeEditPreference.setOnPreferenceClickListener(this);


            // key_font is stored as the int 1 or 0, not a boolean, so only exactly 1 counts as on.
            int fontSetting = (int) PreferenceHelper.get(getContext(), "key_font", 0);
            boolean fontChecked = fontSetting == 1;
            SwitchPreferenceCompat fontPreference = findPreference(FONT);
            fontPreference.setChecked(fontChecked);
            fontPreference.setOnPreferenceChangeListener(this);


            SwitchPreferenceCompat locationPreference = findPreference(ITEM_LOCATION);

            // Each cast assumes the key was stored as a Boolean. The second argument is the
            // default when nothing is stored, so location, calendar and weather start on, while
            // record, time detail and note creation start off.
            locationPreference.setChecked((Boolean) PreferenceHelper.get(getActivity(), "key_location", true));
            locationPreference.setOnPreferenceChangeListener(this);


            SwitchPreferenceCompat recordPreference = findPreference(ITEM_RECORD);
            recordPreference.setChecked((Boolean) PreferenceHelper.get(getActivity(), "key_record", false));
            recordPreference.setOnPreferenceChangeListener(this);

            SwitchPreferenceCompat calenderPreference = findPreference(ITEM_CALENDER);
            calenderPreference.setChecked((Boolean) PreferenceHelper.get(getActivity(), "key_calender", true));
            calenderPreference.setOnPreferenceChangeListener(this);


            SwitchPreferenceCompat timeEditPreference = findPreference(ITEM_TIME_DETAIL);
            timeEditPreference.setChecked((Boolean) PreferenceHelper.get(getActivity(), "key_time_detail", false));
            timeEditPreference.setOnPreferenceChangeListener(this);


            SwitchPreferenceCompat createNotePreference = findPreference(ITEM_CRATE_NOTE);
            createNotePreference.setChecked((Boolean) PreferenceHelper.get(getActivity(), "key_create_note", false));
            createNotePreference.setOnPreferenceChangeListener(this);


            SwitchPreferenceCompat weatherPreference = findPreference(ITEM_WEATHER);
            weatherPreference.setChecked((Boolean) PreferenceHelper.get(getActivity(), "key_weather", true));
            weatherPreference.setOnPreferenceChangeListener(this);


            SwitchPreferenceCompat alarm = findPreference(ITEM_ALARM);
            // key_alarm is written only by AlarmPermissionCallback and its dialog listeners, so it
            // is true only after a confirmed alarm time.
            boolean isAlarm = (boolean) PreferenceHelper.get(getActivity(), "key_alarm", false);
            alarm.setChecked(isAlarm);
            alarm.setOnPreferenceChangeListener(this);


            Preference languagePreference = findPreference(SWITCH_LANGUAGE);
            languagePreference.setOnPreferenceClickListener(this);
            // The summary shows the stored HH:mm only while the alarm is on. An empty stored time
            // falls back to 00:00, the same as the missing-key default.
            if (isAlarm) {
                String alarmTime = (String) PreferenceHelper.get(getActivity(), "key_alarm_time", "00:00");
                if (TextUtils.isEmpty(alarmTime)) {
                    alarmTime = "00:00";
                }
                alarm.setSummary(getString(R.string.alarm_time) + alarmTime);

            } else {
                alarm.setSummary(getString(R.string.alarm_time_e));
            }

        }

        /**
         * Walks groups recursively and tints only leaf icons. SRC_IN keeps each icon's alpha shape
         * and replaces its colour. A group's own icon is left untinted, and a null p reaches
         * getIcon and throws.
         */
        public static void tintIcons(Preference p, int color) {
            if (p instanceof PreferenceGroup) {
                PreferenceGroup pg = (PreferenceGroup) p;
                for (int i = 0; i < pg.getPreferenceCount(); i++) {
                    tintIcons(pg.getPreference(i), color);
                }
            } else {
                Drawable icon = p.getIcon();
                if (icon != null) {
                    icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
        }


        /**
         * Every key has its own if block and all blocks are checked in turn. Returning true
         * accepts the new value so the switch shows it; only the FONT branch vetoes, returning
         * false while AppSession reports expiry.
         */
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            String key = preference.getKey();

            if (SWITCH_DARK.equals(key)) {
                boolean darkMode = (boolean) newValue;

                // Marks the activity result so the caller can tell the theme changed. Both
                // ThemeUtil calls receive the whole activity stack and this class.
                Objects.requireNonNull(getActivity()).setResult(CHANGE_THEME_REQUEST_CODE);

                if (darkMode) {

                    ThemeUtil.sw2DarkTheme(getActivity(), ActivityStackManager.getInstance().getActivityStack(), SettingsActivity.class);
                } else {
                    ThemeUtil.sw2AppTheme(Objects.requireNonNull(getActivity()), ActivityStackManager.getInstance().getActivityStack(), SettingsActivity.class);
                }

            }

            if (SWITCH_LOCK.equals(key)) {
                boolean lock = (boolean) newValue;
                LogUtil.d(TAG, "onPreferenceChange lock = " + lock);
                // The switch has already been accepted as on when this dialog appears. Each cancel
                // button and a too-short password set it back off.
                if (lock) {
                    AlertDialog.Builder singleChoiceDialog =
                            new AlertDialog.Builder(getActivity());
                    singleChoiceDialog.setTitle(
                            "请选择解锁模式");
                    singleChoiceDialog.setItems(R.array.lock_status,
                            (dialog, which) -> {
                                // which is the index into R.array.lock_status. Index 0 stores mode
                                // 1 at once with no password; 1 and 2 ask for a password and store
                                // modes 2 and 3.
                                switch (which) {
                                    case 1:
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setTitle("请设置你的 4 位密码");
                                        final EditText passwordInput = new EditText(getActivity());
                                        // Numeric input is capped at four characters by
                                        // LengthFilter, so the confirm check only has to reject
                                        // shorter input: 123 is refused and 1234 is accepted.
                                        passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                                        builder.setView(passwordInput);
                                        builder.setPositiveButton(R.string.confirm, (dialog1, which1) -> {
                                            String password = passwordInput.getText().toString();
                                            if (password.length() < 4) {
                                                Toast.makeText(getContext(), "请输入四位密码", Toast.LENGTH_SHORT).show();
                                                ((SwitchPreferenceCompat) preference).setChecked(false);

                                            } else {

                                                PreferenceHelper.put(getContext(), "key_lock", 2);

                                                // Only the MD5 hex of the password is kept, under
                                                // key_pass_md5, and it is written right after the
                                                // mode.
                                                String passMd5 = md5(password);
                                                PreferenceHelper.put(getContext(), "key_pass_md5", passMd5);

                                                Toast.makeText(getContext(), "设置成功，密码为 " + password, Toast.LENGTH_SHORT).show();

                                            }

                                        });
                                        builder.setNegativeButton(R.string.cancel, (dialog12, which12) -> {
                                            SwitchPreferenceCompat switchPreference = (SwitchPreferenceCompat) preference;
                                            switchPreference.setChecked(false);
                                        });
                                        builder.show();
                                        break;
                                    case 2:
                                        AlertDialog.Builder builderB = new AlertDialog.Builder(getActivity());
                                        builderB.setTitle("请设置你的 4 位密码");
                                        final EditText passwordInputB = new EditText(getActivity());
                                        passwordInputB.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        passwordInputB.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                                        builderB.setView(passwordInputB);
                                        builderB.setPositiveButton(R.string.confirm, (dialog12, which12) -> {
                                            String password = passwordInputB.getText().toString();
                                            if (password.length() < 4) {
                                                Toast.makeText(getContext(), "请输入四位密码", Toast.LENGTH_SHORT).show();
                                                ((SwitchPreferenceCompat) preference).setChecked(false);

                                            } else {
                                                // Same flow as item 1, but it stores mode 3.
                                                PreferenceHelper.put(getContext(), "key_lock", 3);

                                                String passMd5 = md5(password);
                                                PreferenceHelper.put(getContext(), "key_pass_md5", passMd5);

                                                Toast.makeText(getContext(), "设置成功，密码为 " + password, Toast.LENGTH_SHORT).show();


                                            }

                                        });
                                        builderB.setNegativeButton(R.string.cancel, (dialog1, which1) -> {
                                            SwitchPreferenceCompat switchPreference = (SwitchPreferenceCompat) preference;
                                            switchPreference.setChecked(false);
                                        });
                                        builderB.show();
                                        break;

                                    case 0:

                                        PreferenceHelper.put(getContext(), "key_lock", 1);


                                }
                            });
                    singleChoiceDialog.setNegativeButton(R.string.cancel, (dialog, which) -> {
                        ((SwitchPreferenceCompat) preference).setChecked(false);
                    });
                    singleChoiceDialog.show();
                } else {
                    // Turning the lock off resets the mode to 0 and empties the stored hash.
                    PreferenceHelper.put(getContext(), "key_lock", 0);
                    PreferenceHelper.put(getContext(), "key_pass_md5", "");
                }

            }


            if (FONT.equals(key)) {
                // While AppSession reports expiry, ChargeActivity opens and the switch keeps its
                // old state.
                if (AppSession.getInstance().isExpired()) {
                    startActivity(new Intent(getActivity(), ChargeActivity.class));
                    return false;
                }
                Toast.makeText(getContext(), R.string.preference_font_summy, Toast.LENGTH_SHORT).show();
                // Stored as an int to match the read in onCreatePreferences.
                int font = (boolean) newValue ? 1 : 0;
                PreferenceHelper.put(getContext(), "key_font", font);

            }


            if (ITEM_LOCATION.equals(key)) {
                boolean value = (boolean) newValue;
                PreferenceHelper.put(getContext(), "key_location", value);

            }

            if (SWITCH_DARK_TIME.equals(key)) {

                boolean value = (boolean) newValue;
                // Only toggles whether the time entry can be used; the switch value itself is read
                // back from default SharedPreferences in onCreatePreferences.
                darkTimeEditPreference.setEnabled(value);

            }


            if (ITEM_RECORD.equals(key)) {
                boolean value = (boolean) newValue;
                PreferenceHelper.put(getContext(), "key_record", value);

            }


            if (SYS_DARK.equals(key)) {
                boolean value = (boolean) newValue;
                ThemeUtil.setFollowDarkMode(getActivity(), value);
                boolean darkEnabled = ThemeUtil.getDarkModeStatus(getActivity());

                Objects.requireNonNull(getActivity()).setResult(CHANGE_THEME_REQUEST_CODE);


                // The dark theme is applied only when following the system is turned on and
                // ThemeUtil reports system dark mode. Turning it on while the system is light, or
                // turning it off, switches to the app theme.
                if (value && darkEnabled) {
                    ThemeUtil.sw2DarkTheme(getActivity(), ActivityStackManager.getInstance().getActivityStack(), SettingsActivity.class);
                } else {
                    ThemeUtil.sw2AppTheme(Objects.requireNonNull(getActivity()), ActivityStackManager.getInstance().getActivityStack(), SettingsActivity.class);
                }
            }


            if (ITEM_CALENDER.equals(key)) {
                boolean value = (boolean) newValue;
                PreferenceHelper.put(getContext(), "key_calender", value);

            }

            if (ITEM_TIME_DETAIL.equals(key)) {
                boolean value = (boolean) newValue;
                PreferenceHelper.put(getContext(), "key_time_detail", value);

            }

            if (ITEM_WEATHER.equals(key)) {
                boolean value = (boolean) newValue;
                PreferenceHelper.put(getContext(), "key_weather", value);

            }
            if (ITEM_CRATE_NOTE.equals(key)) {
                boolean value = (boolean) newValue;
                PreferenceHelper.put(getContext(), "key_create_note", value);
            }

            if (ITEM_ALARM.equals(key)) {
                boolean value = (boolean) newValue;
                SwitchPreferenceCompat switchPreference = (SwitchPreferenceCompat) preference;
                // Sets the switch back to its old state before asking for calendar read and write
                // permission. AlarmPermissionCallback and the dialog listeners it creates then set
                // the checked state, key_alarm and the summary.
                switchPreference.setChecked(!value);

                new PermissionHelper(getActivity()).requestPermissions(new AlarmPermissionCallback(this, preference, value),
                        new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});

            }

            return true;
        }


        /**
         * Hashes the string's default-charset bytes with MD5 and returns 32 lowercase hex
         * characters. Masking with 0xff makes negative bytes print as two digits (byte -1 gives
         * ff), and single digits are zero-padded (byte 10 gives 0a). Null or empty input, and a
         * missing MD5 provider, return an empty string.
         */
        public static String md5(String string) {
            if (TextUtils.isEmpty(string)) {
                return "";
            }
            MessageDigest md5 = null;
            try {
                md5 = MessageDigest.getInstance("MD5");
                byte[] bytes = md5.digest(string.getBytes());
                String result = "";
                for (byte b : bytes) {
                    String temp = Integer.toHexString(b & 0xff);
                    if (temp.length() == 1) {
                        temp = "0" + temp;
                    }
                    result += temp;
                }
                return result;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            return "";

        }

        /**
         * Created once with the fragment, so the alarm wheel defaults in AlarmPermissionCallback
         * show the hour and minute at construction time, not when the dialog opens.
         */
        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        /**
         * Returns false on every path. The two paid actions return early after opening
         * ChargeActivity while AppSession reports expiry.
         */
        @Override
        public boolean onPreferenceClick(Preference preference) {

            switch (preference.getKey()) {


                case SWITCH_THEME:
                    if (AppSession.getInstance().isExpired()) {
                        startActivity(new Intent(getActivity(), ChargeActivity.class));
                        return false;
                    }
                    ThemeUtil.showThemeDialog(requireActivity(), ActivityStackManager.getInstance().getActivityStack(), SettingsActivity.class);

                    getActivity().setResult(CHANGE_THEME_REQUEST_CODE);
                    break;

                case SWITCH_LANGUAGE:
                    // Shows the language dialog, passing LaunchActivity as the class to use after
                    // a change.
                    LanguageHelper.showLanguageDialog(getActivity(), "", LaunchActivity.class);
                    break;
                case FONT_COPY:
                    if (AppSession.getInstance().isExpired()) {
                        startActivity(new Intent(getActivity(), ChargeActivity.class));
                        return false;
                    }
                    // Above API level R, the in-app FileActivity picker is used. On R and below,
                    // the system picker starts with SELECT_FONT_REQUEST_CODE and its result
                    // arrives in onActivityResult.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                        //自定义选择页面
                        selectFontOld();
                    } else {
                        //use system
                        IntentHelper.instance.pickFile(this, "font/ttf", Uri.fromFile(Environment.getExternalStorageDirectory()), SELECT_FONT_REQUEST_CODE);
                    }

                    break;
                case AUTO_DARK_TIME:
                    ThemeUtil.showDarkTimeDialog(getActivity());
                    // The summary is refreshed right after showDarkTimeDialog returns, so it shows
                    // whatever ThemeUtil holds at that moment.
                    setDarkTimeInfo();
                    break;


            }

            return false;
        }
    }

}
