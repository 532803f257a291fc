/*
 * Hosts the WebDAV backup settings screen. The activity sets up its toolbar and gives a
 * transaction from the fragment manager a new CloudFragment with the cloud container id. The
 * fragment loads URL, user name and password fields plus validate, backup and restore items from
 * cloud_preferences. Clicking an action item checks the three fields, then hands work to execute
 * together with an object built from the fragment, the values and the clicked preference.
 * processCloudOperation compares a preference by identity with the three items, does the matching
 * step and posts toasts and summaries to the UI thread. Last-success times are kept under the
 * CLOUD_* keys and shown again on resume.
 */
package com.allero.timenote.activity;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.O000O0O00OOO0O0OOO0_2;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;
import com.allero.basework.O000O0O00OO0OO0OOO0.O000O0O00OO0OO0O0OO_2;
import com.allero.basework.O000O0O00OO0OO0OOO0.O000O0O00OO0OO0OO0O_2;
import com.allero.timenote.O000O0O00OO0OO0O0OO.O000O0O0O0O0O0OOO0O;
import com.allero.timenote.R;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

/**
 * 同步、云备份页面
 */
public class CloudActivity extends BaseActivity {

    /**
     * Keys for the last-success times of validate, restore and backup. onResume reads them back
     * with 0L as the default, and 0 shows as an empty summary.
     */
    public static final String CLOUD_VALIDATE_TIME = "validate_time";
    public static final String CLOUD_RESTORE_TIME = "restore_time";
    public static final String CLOUD_BACKUP_TIME = "backup_time";
    public static final String WEBDAV_USERNAME = "webdav_username";
    public static final String WEBDAV_PASSWORD = "webdav_password";
    public static final String WEBDAV_URL = "webdav_url";
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud);
        ButterKnife.O000O0O00OO0O0OOO0O(this);
        O000O0O00OO0OO0OO0O_2.O000O0O00OO0O0OOO0O(this, toolbar, getString(R.string.setting), R.drawable.ic_arrow_back_black_24dp);


        O000O0O00OOO0O0OOO0_2 transaction = getSupportFragmentManager().O000O0O00OO0O0OOO0O();
        transaction.O000O0O00OO0O0OOOO0(R.id.cloud, new CloudFragment());
        transaction.O000O0O00OO0O0OOO0O();
    }

    public static class CloudFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.O000O0O00OO0OO0OOO0_2 {
        /**
         * These keys must match the keys in cloud_preferences. findPreference returns null for a
         * missing key, and the listener setup in onCreatePreferences would then throw.
         */
        public static final String SYNC_PREF = "item_sync";
        public static final String ROOT_PREF = "item_root";
        public static final String TAG = CloudFragment.class.getSimpleName();
        public static final String ITEM_URL = "item_url";
        public static final String ITEM_USERNAME = "item_username";
        public static final String ITEM_PASSWORD = "item_password";
        public static final String ITEM_VALIDATE = "item_validate";
        public static final String ITEM_BACKUP = "item_backup";
        public static final String ITEM_RESTORE = "item_restore";
        /**
         * Assigned in onResume and used in onPause, so onPause depends on onResume having run
         * first.
         */
        private SharedPreferences sharedPreferences;
        private Preference validatePreference;
        private EditTextPreference passwordPreference;
        private EditTextPreference userNamePreference;
        private EditTextPreference urlPreference;
        private Preference backupPreference;
        private Preference restorePreference;

        /**
         * 0, the default for an action that never succeeded, gives an empty string. Any other time
         * gets the 上次成功时间 prefix followed by the string the helper returns for that time.
         */
        private String getSuccessTimeByTime(long time) {
            return time == 0 ? "" : "上次成功时间:" + com.allero.basework.O000O0O00OO0OO0OOO0.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O(time);
        }

        final void processCloudOperation(Preference preference) {

            // The time is taken once, so the recorded value and the summary text refer to the same
            // instant. The summary string is built up front for the backup and validate branches;
            // the restore branch formats now again inside its UI task.
            Long now = System.currentTimeMillis();
            String successTime = getSuccessTimeByTime(now);


            // The branch is chosen by reference identity with the items found in
            // onCreatePreferences. A preference that is none of the three does nothing.
            if (restorePreference == preference) {
                try {
                    com.allero.timenote.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOO0O.O000O0O00OO0OO0OO0O().O000O0O00OO0O0OOO0O();
                    // Restore records its time only after the call before it returns without an
                    // IOException. It then posts the toast and the new summary to the UI thread.
                    O000O0O00OO0OO0O0OO_2.O000O0O00OO0O0OOOO0(getActivity(), CLOUD_RESTORE_TIME, now);

                    Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.restore_success), Toast.LENGTH_LONG).show();
                        restorePreference.setSummary(getSuccessTimeByTime(now));
                    });
                } catch (IOException e) {
                    Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                    });
                    e.printStackTrace();
                }
            } else if (backupPreference == preference) {
                try {
                    // Unlike restore, backup records its time inside the UI-thread task, together
                    // with the summary and the toast.
                    com.allero.timenote.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOO0O.O000O0O00OO0OO0OO0O().O000O0O00OO0OO0O0OO();
                    Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                        backupPreference.setSummary(successTime);
                        O000O0O00OO0OO0O0OO_2.O000O0O00OO0O0OOOO0(getActivity(), CLOUD_BACKUP_TIME, now);
                        Toast.makeText(getActivity(), getActivity().getString(R.string.back_success), Toast.LENGTH_LONG).show();
                    });
                } catch (IOException e) {
                    Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    });
                }
            } else if (validatePreference == preference) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        validatePreference.setSummary(successTime);
                        O000O0O00OO0OO0O0OO_2.O000O0O00OO0O0OOOO0(getActivity(), CLOUD_VALIDATE_TIME, now);
                    }
                });

            }
        }

        /**
         * Walks the hierarchy depth-first. Groups recurse into each child and are not tinted
         * themselves, while leaves with an icon get a SRC_IN filter, which keeps the icon's shape
         * and replaces its color. For example, a root holding one category with two iconed items
         * tints exactly those two icons.
         */
        private static void tintIcons(Preference preference, int iconTintColor) {
            if (preference instanceof PreferenceGroup) {
                PreferenceGroup category = ((PreferenceGroup) preference);
                for (int i = 0; i < category.getPreferenceCount(); i++) {
                    Preference child = category.getPreference(i);
                    tintIcons(child, iconTintColor);
                }
            } else {
                Drawable icon = preference.getIcon();
                if (icon != null) {
                    icon.setColorFilter(iconTintColor, PorterDuff.Mode.SRC_IN);
                }
            }
        }

        /**
         * Copies the preference's stored text into its summary. A null text leaves a null summary.
         */
        private void updateSummary(EditTextPreference editTextPreference) {
            String text = editTextPreference.getText();
            // The password is shown masked, as the WebDAV screen does.
            if (ITEM_PASSWORD.equals(editTextPreference.getKey()) && text != null) {
                // (?s) lets the dot match newlines too, so each character becomes one asterisk;
                // "ab\ncd" becomes "*****".
                text = text.replaceAll("(?s).", "*");
            }
            editTextPreference.setSummary(text);
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.cloud_preferences, rootKey);
            // Tint all icons with the theme's secondary text color.
            TypedArray typedArray = getActivity().getTheme().obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
            // Color 0, fully transparent, is the fallback when the theme lacks the attribute.
            // recycle must come after the read because it releases the array.
            int iconTintColor = typedArray.getColor(0, 0);
            typedArray.recycle();

            // Tinting starts from the item_root entry and recurses through all of its children.
            Preference root = findPreference(ROOT_PREF);
            tintIcons(root, iconTintColor);

            urlPreference = findPreference(ITEM_URL);
            userNamePreference = findPreference(ITEM_USERNAME);
            passwordPreference = findPreference(ITEM_PASSWORD);
            validatePreference = findPreference(ITEM_VALIDATE);
            backupPreference = findPreference(ITEM_BACKUP);
            restorePreference = findPreference(ITEM_RESTORE);

            // Only the three action items get this fragment as click listener; the text fields
            // keep their default edit dialogs.
            validatePreference.setOnPreferenceClickListener(this);
            backupPreference.setOnPreferenceClickListener(this);
            restorePreference.setOnPreferenceClickListener(this);
        }

        @Override
        public void onPause() {
            // Pairs with the registration in onResume, so no changes are heard while the screen is
            // paused.
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
            super.onPause();
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {

            // When this check is true, the activity is passed to the call below and the click
            // stops before any field is read.
            if (O000O0O0O0O0O0OOO0O.O000O0O00OO0O0OOOO0().O000O0O00OO0O0OOO0O()) {
                com.allero.timenote.O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOO0O(getActivity());
                return false;
            }

            // The three values come from each field's summary, which updateSummary fills on resume
            // and on every change.
            String url = urlPreference.getSummary().toString();
            String userName = userNamePreference.getSummary().toString();
            String password = passwordPreference.getSummary().toString();

            if (TextUtils.isEmpty(url)) {
                Toast.makeText(getActivity(), Objects.requireNonNull(getActivity()).getString(R.string.url_cannot_null), Toast.LENGTH_LONG).show();
                return false;
            }

            if (!url.startsWith("http")) {
                Toast.makeText(getActivity(), Objects.requireNonNull(getActivity()).getString(R.string.url_not_valid), Toast.LENGTH_LONG).show();
                return false;
            }


            if (TextUtils.isEmpty(userName)) {
                Toast.makeText(getActivity(), Objects.requireNonNull(getActivity()).getString(R.string.username_cannot_null), Toast.LENGTH_LONG).show();
                return false;
            }


            if (TextUtils.isEmpty(password)) {
                Toast.makeText(getActivity(), Objects.requireNonNull(getActivity()).getString(R.string.password_cannot_null), Toast.LENGTH_LONG).show();
                return false;
            }

            // Work is submitted only after every check passes. It gets the activity, the three
            // values and a new object carrying this fragment and the clicked preference.
            O000O0O0O0O0O0OOO0O.O000O0O00OO0O0OOOO0().O000O0O00OO0O0OOO0O
                    .execute(() -> com.allero.timenote.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOO0O.O000O0O00OO0OO0OO0O().
                            O000O0O00OO0O0OOO0O(getActivity(), url, userName, password,
                                    new O000O0O0O0O0OOOO00O(this, url, userName, password, preference)));
            // Every path in this method returns false, including the one that submits the work.
            return false;
        }


        @Override
        public void onResume() {
            super.onResume();
            // The store is fetched and registered again on each resume because onPause unregisters
            // it.
            sharedPreferences = getPreferenceManager().O000O0O00OO0OOOO0O0();
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);

            // Only stored keys that map to an EditTextPreference get a refreshed summary, so the
            // saved URL, user name and password show after every resume.
            Map<String, ?> sharedPreferencesMap = sharedPreferences.getAll();
            for (Map.Entry<String, ?> entry : sharedPreferencesMap.entrySet()) {
                Preference preference = findPreference(entry.getKey());
                if (preference instanceof EditTextPreference) {
                    updateSummary((EditTextPreference) preference);
                }
            }

            // The casts depend on the stored values being longs. The 0L default means the action
            // never succeeded and yields an empty summary.
            Long validateTime = (Long) O000O0O00OO0OO0O0OO_2.O000O0O00OO0O0OOO0O(getActivity(), CLOUD_VALIDATE_TIME, 0L);
            Long restoreTime = (Long) O000O0O00OO0OO0O0OO_2.O000O0O00OO0O0OOO0O(getActivity(), CLOUD_RESTORE_TIME, 0L);
            Long backupTime = (Long) O000O0O00OO0OO0O0OO_2.O000O0O00OO0O0OOO0O(getActivity(), CLOUD_BACKUP_TIME, 0L);
            validatePreference.setSummary(getSuccessTimeByTime(validateTime));
            restorePreference.setSummary(getSuccessTimeByTime(restoreTime));
            backupPreference.setSummary(getSuccessTimeByTime(backupTime));
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            Map<String, ?> map = sharedPreferences.getAll();
            // Only text fields react to a change. updateSummary re-reads the new value and masks
            // it for the password key.
            Preference preference = findPreference(key);
            if (preference instanceof EditTextPreference) {
                EditTextPreference editTextPreference = (EditTextPreference) preference;
                updateSummary(editTextPreference);
            }
        }
    }
}
