/*
 * Provides the WebDAV cloud-sync settings screen: the activity hosts a preference fragment with
 * server URL, username and password fields plus validate, backup and restore actions. Tapping an
 * action first checks membership expiry and the three fields, then logs in through the WebDav
 * cloud API, saves the credentials and runs the chosen operation in processCloudOperation. Restore
 * takes two steps: the cloud listing is placed in the AppSession singleton, RestoreSelectActivity
 * is opened, and the item it returns reaches restore through onActivityResult. Each successful
 * operation stores its start time in preferences, and onResume turns those times into "last
 * success" summaries.
 */
package com.allero.timenote.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.util.TimeUtils;
import com.allero.basework.util.ToolbarHelper;
import com.allero.cloud.assets2.AssetV2Item;
import com.allero.cloud.assets2.AssetsV2Manager;
import com.allero.cloud.assets2.CloudV2Api;
import com.allero.cloud.assets2.CloudV2Manager;
import com.allero.cloud.assets2.CommonV2Callback;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.event.NoteEvent;
import com.allero.timenote.R;
import com.allero.timenote.api.ApiClient;
import com.allero.timenote.error.ErrorConsumer;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.util.FileUtils;
import com.allero.timenote.util.IntentHelper;
import com.allero.timenote.util.CloudBackupHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 云同步设置界面
 */
public class WebDavCloudActivity extends BaseActivity {

    public static final String WEBDAV_URL = "webdav_url";
    public static final String WEBDAV_USERNAME = "webdav_username";
    public static final String WEBDAV_PASSWORD = "webdav_password";
    /**
     * Keys under which the millisecond time of the last successful backup, restore and validation
     * is stored; onResume reads them with a default of 0, which getSuccessTimeByTime shows as an
     * empty summary.
     */
    public static final String CLOUD_BACKUP_TIME = "backup_time";
    public static final String CLOUD_RESTORE_TIME = "restore_time";
    public static final String CLOUD_VALIDATE_TIME = "validate_time";
    /**
     * Injected by ButterKnife.bind in onCreate, so it is null until that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud);
        ButterKnife.bind(this);

        ToolbarHelper.init(this, toolbar, getString(R.string.setting),
                R.drawable.ic_arrow_back_black_24dp);
        // This runs on every onCreate, so after the activity is recreated, a CloudFragment
        // restored into R.id.cloud is replaced by a new instance.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Put the settings fragment into the container
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        CloudFragment mFragment = new CloudFragment();
        fragmentTransaction.replace(R.id.cloud, mFragment);
        fragmentTransaction.commit();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webdav_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.item_explain);
        // The explain item opens CourseListActivity; returning false leaves the click unconsumed,
        // so the activity's normal option handling still runs.
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Intent i = new Intent(WebDavCloudActivity.this, CourseListActivity.class);
                WebDavCloudActivity.this.startActivity(i);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * The settings screen itself; it receives clicks on the three action items and changes of the
     * URL list, and keeps the looked-up preferences in fields for the callbacks to use.
     */
    public static class CloudFragment extends PreferenceFragmentCompat
            implements Preference.OnPreferenceClickListener,
            SharedPreferences.OnSharedPreferenceChangeListener,
            Preference.OnPreferenceChangeListener {
        public static final String TAG = CloudFragment.class.getSimpleName();
        /**
         * Assigned in onResume and used in onPause to unregister, so onPause depends on onResume
         * having run first.
         */
        private SharedPreferences sharedPreferences;
        private EditTextPreference urlPreference;
        private EditTextPreference userNamePreference;
        private EditTextPreference passwordPreference;
        private Preference backupPreference;
        private Preference restorePreference;
        private Preference validatePreference;
        private ListPreference urlListPreference;
        /**
         * The parent folder of the database directory, set by initZipPath and passed to
         * restoreBackup as the target; it stays null if the directory lookup throws.
         */
        private String unzipFilePath;

        /**
         * These keys must match the keys in R.xml.cloud_preferences, because findPreference looks
         * each one up; ROOT_PREF is the top group whose icons are tinted.
         */
        public static final String ROOT_PREF = "item_root";
        public static final String SYNC_PREF = "item_sync";
        public static final String ITEM_URL = "item_url";
        public static final String ITEM_URL_LIST = "item_url_list";
        public static final String ITEM_USERNAME = "item_username";
        public static final String ITEM_PASSWORD = "item_password";
        public static final String ITEM_VALIDATE = "item_validate";
        public static final String ITEM_BACKUP = "item_backup";
        public static final String ITEM_RESTORE = "item_restore";


        /**
         * Runs only after a successful login and tells the actions apart by comparing the clicked
         * object with the stored preference fields. The time is taken once, so the summary text
         * and the stored value always match.
         */
        private void processCloudOperation(final Preference preference) {

            long time = System.currentTimeMillis();
            String successTime = getSuccessTimeByTime(time);
            if (restorePreference == preference) {

                // Restore first lists the cloud root; the actual download happens only after the
                // user picks an item.
                AssetsV2Manager.getInstance().listRoot(new CommonV2Callback<List<AssetV2Item>>() {
                    private void showRestoreFailure(String message) {
                        Toast.makeText(getActivity(), "还原失败 原因:" + message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        // The failure toast is posted through runOnUiThread and skipped when the
                        // fragment no longer has an activity.
                        if (getActivity() == null) {
                            return;
                        }

                        getActivity().runOnUiThread(() -> showRestoreFailure(message));

                    }

                    @Override
                    public void onSuccess() {
                        // The login status flag is written before the activity check, so it is
                        // recorded even when the fragment has been detached.
                        PreferenceHelper.put(getContext(), "key_webdav_login_status", true);
                        // The listing goes into the AppSession singleton rather than into the
                        // intent.
                        List<AssetV2Item> list = (List<AssetV2Item>) getData();
                        AppSession.getInstance().backupList = list;
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), RestoreSelectActivity.class);
                        intent.putExtra("file_type", AssetV2Item.FILE_TYPE.BACKUP.getFileType());
                        // Request code 10; onActivityResult restores on any RESULT_OK that carries
                        // data, without checking this code.
                        startActivityForResult(intent, 10);

                    }


                });
            } else if (backupPreference == preference) {

                AssetV2Item item = new AssetV2Item();
                // Writes the local backup JSON and returns its path, which becomes the upload
                // source; the cloud target comes from FileUtils.getCloudBackupPath.
                String jsonFilePath = CloudBackupHelper.saveBackupJson(getContext());
                String targetFilePath = jsonFilePath;
                item.setLocalPath(targetFilePath);
                item.setCloudPath(FileUtils.getCloudBackupPath());
                AssetsV2Manager.getInstance().backup(item, new CommonV2Callback() {
                    private void showBackupFailure(String message) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        if (getActivity() == null) {
                            return;
                        }
                        requireActivity().runOnUiThread(() -> showBackupFailure(message));
                    }

                    @Override
                    public void onSuccess() {
                        PreferenceHelper.put(NoteApplication.instance, "key_webdav_login_status", true);
                        if (getActivity() == null) {
                            return;
                        }
                        // The recorded backup time is the moment the click was processed, not the
                        // moment the upload finished.
                        requireActivity().runOnUiThread(() -> showBackupResult(successTime, time));
                    }
                });

            } else if (validatePreference == preference) {

                // Login has already succeeded at this point, so validation only records and shows
                // the success time.
                getActivity().runOnUiThread(() -> showValidateResult(successTime, time));
            }
        }

        private void showBackupResult(String successTime, Long finalTime) {
            backupPreference.setSummary(successTime);
            PreferenceHelper.put(NoteApplication.instance, CLOUD_BACKUP_TIME, finalTime);
            Toast.makeText(getActivity(), getActivity().getString(R.string.back_success), Toast.LENGTH_LONG).show();
        }

        private void showValidateResult(String successTime, Long finalTime) {
            PreferenceHelper.put(getContext(), "key_webdav_login_status", true);
            validatePreference.setSummary(successTime);
            PreferenceHelper.put(NoteApplication.instance, CLOUD_VALIDATE_TIME, finalTime);
        }

        /**
         * For example, 0 (never done) gives "" and any other value gives the prefix followed by
         * TimeUtils.format of that time.
         */
        private String getSuccessTimeByTime(long time) {
            if (time == 0) {
                return "";
            }

            return "上次成功时间:" + TimeUtils.format(time);
        }

        private void initZipPath() {
            try {
                String DirPath = FileUtils.getDatabaseDir(NoteApplication.instance);
                // Takes the parent of the database directory; for example, a database directory of
                // /x/app/databases gives /x/app.
                unzipFilePath = new File(DirPath).getParentFile().getPath();
            } catch (IOException e) {
                e.printStackTrace();
            }


        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    // Despite its name, the "file_path" extra holds a serialized AssetV2Item,
                    // which is cast and passed on unchanged.
                    restore(((AssetV2Item) data.getSerializableExtra("file_path")));
                }

            }
        }

        private void restore(AssetV2Item assetV2Item) {
            // Captured before the restore starts, so the saved restore time is the start time.
            long time = System.currentTimeMillis();
            CloudBackupHelper.restoreBackup(assetV2Item, unzipFilePath, new CommonV2Callback() {
                private void showRestoreSuccess(long finalTime) {
                    // Posts NoteEvent type 1 on the default EventBus so that subscribers can react
                    // to the restored data.
                    org.greenrobot.eventbus.EventBus.getDefault()
                            .post(new NoteEvent(1, null));
                    Toast.makeText(getActivity(), getActivity().getString(R.string.restore_success), Toast.LENGTH_LONG).show();
                    restorePreference.setSummary(getSuccessTimeByTime(finalTime));
                }

                private void showRestoreError(String message) {
                    Toast.makeText(getActivity(), "还原错误 错误信息:" + message, Toast.LENGTH_LONG).show();
                }

                // This is reached through runOnUiThread from onSuccess, so the nested
                // runOnUiThread call runs showRestoreSuccess at once.
                private void saveRestoreTime(long finalTime) {
                    PreferenceHelper.put(NoteApplication.instance, CLOUD_RESTORE_TIME, finalTime);
                    requireActivity().runOnUiThread(() -> showRestoreSuccess(finalTime));
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> showRestoreError(message));
                }

                @Override
                public void onSuccess() {
                    getActivity().runOnUiThread(() -> saveRestoreTime(time));

                }


            });
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.cloud_preferences, rootKey);
            // Reads the theme's secondary text color, which falls back to 0 if the attribute is
            // missing. The TypedArray must be recycled after use.
            TypedArray a = getActivity().getTheme().obtainStyledAttributes(
                    new int[]{android.R.attr.textColorSecondary});
            int color = a.getColor(0, 0);
            a.recycle();
            // Set the colors for icons
            tintIcons(findPreference(ROOT_PREF), color);

            // The casts assume the XML declares these item types; any other type throws
            // ClassCastException here.
            urlPreference = (EditTextPreference) findPreference(ITEM_URL);
            userNamePreference = (EditTextPreference) findPreference(ITEM_USERNAME);
            passwordPreference = (EditTextPreference) findPreference(ITEM_PASSWORD);
            validatePreference = (Preference) findPreference(ITEM_VALIDATE);
            backupPreference = (Preference) findPreference(ITEM_BACKUP);
            restorePreference = (Preference) findPreference(ITEM_RESTORE);
            urlListPreference = (ListPreference) findPreference(ITEM_URL_LIST);

            validatePreference.setOnPreferenceClickListener(this);
            backupPreference.setOnPreferenceClickListener(this);
            restorePreference.setOnPreferenceClickListener(this);
            urlListPreference.setOnPreferenceChangeListener(this);

            // Values saved after a successful login are copied into the fields, but only when they
            // are non-empty.
            String url = (String) PreferenceHelper.get(getContext(), "url", "");
            if (!TextUtils.isEmpty(url)) {
                urlPreference.setText(url);
            }
            String username = (String) PreferenceHelper.get(getContext(), "username", "");
            if (!TextUtils.isEmpty(username)) {
                userNamePreference.setText(username);

            }
            String password = (String) PreferenceHelper.get(getContext(), "password", "");
            if (!TextUtils.isEmpty(password)) {
                passwordPreference.setText(password);
            }
            initZipPath();


        }

        /**
         * Tints Icons with color if set.
         *
         * @param pref  Preference to style.
         * @param color int color to set.
         */
        public static void tintIcons(Preference pref, int color) {
            // Groups are walked recursively, and only leaf preferences that have an icon get the
            // SRC_IN color filter.
            if (pref instanceof PreferenceGroup) {
                PreferenceGroup prefGroup = (PreferenceGroup) pref;
                for (int i = 0; i < prefGroup.getPreferenceCount(); i++) {
                    tintIcons(prefGroup.getPreference(i), color);
                }
            } else {
                if (pref.getIcon() != null) {
                    pref.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
        }


        private void updateSummary(final EditTextPreference preference) {

            // The summary provider replaces any static summary with one star per character, so
            // "abc" shows as "***".
            preference.setSummaryProvider(new Preference.SummaryProvider<EditTextPreference>() {
                @Override
                public CharSequence provideSummary(EditTextPreference preference) {
                    return toStars(preference.getText());
                }
            });

        }

        @Override
        public void onPause() {
            // This pairs with the registration in onResume, so the listener is active only while
            // the fragment is resumed.
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
            super.onPause();
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // Only the URL list is handled; any other key falls through with no effect.
            String key = preference.getKey();
            switch (key) {
                case ITEM_URL_LIST:
                    Log.d(TAG, newValue.toString());
                    urlPreference.setText(newValue.toString());
                    PreferenceHelper.put(getContext(), "url", newValue);
                    break;

            }
            // Returning false means the list preference does not persist its own value; the choice
            // is copied into the URL field and the "url" entry instead.
            return false;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {

            // An expired session goes to the charge page before any input checks.
            if (AppSession.getInstance().isExpired()) {
                IntentHelper.openChargePage(getActivity());
                return false;
            }

            String url = urlPreference.getText();
            String userName = userNamePreference.getText();
            String pwd = passwordPreference.getText();
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(getActivity(), requireActivity().getString(R.string.url_cannot_null), Toast.LENGTH_LONG).show();
                return false;
            }

            if (!url.startsWith("http")) {
                Toast.makeText(getActivity(), requireActivity().getString(R.string.url_not_valid), Toast.LENGTH_LONG).show();
                return false;
            }

            if (TextUtils.isEmpty(userName)) {
                Toast.makeText(getActivity(), requireActivity().getString(R.string.username_cannot_null), Toast.LENGTH_LONG).show();
                return false;
            }

            if (TextUtils.isEmpty(pwd)) {
                Toast.makeText(getActivity(), requireActivity().getString(R.string.password_cannot_null), Toast.LENGTH_LONG).show();
                return false;

            }

            // Selects the API registered under "WebDav" and makes it the active cloud before
            // logging in.
            CloudV2Api cloudV2Api = CloudV2Manager.getInstance().getCloudV2ApiMap().get("WebDav");
            CloudV2Manager.getInstance().switchCloud(cloudV2Api);
            HashMap<String, Object> item = new HashMap<>();
            item.put("username", userName);
            item.put("password", pwd);
            item.put("url", url);
            // The login map carries the three credentials plus a fixed application name.
            item.put("application", "timeNote");

            CloudV2Manager.getInstance().login(item, new CommonV2Callback() {

                private void showLoginFailure(String errorMsg) {
                    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {

                    if (getActivity() == null) {
                        return;
                    }
                    requireActivity().runOnUiThread(() -> showLoginFailure(errorMsg));

                }

                @Override
                public void onSuccess() {
                    // Saving and validation are posted to the UI thread, while
                    // processCloudOperation starts straight away on the callback's thread without
                    // waiting for them.
                    requireActivity().runOnUiThread(() -> saveCredentialsAndValidate(url, userName, pwd));
                    processCloudOperation(preference);


                }


                private void saveCredentialsAndValidate(String url, String userName, String pwd) {
                    //save url,username,password
                    PreferenceHelper.put(NoteApplication.instance, "url", url);
                    PreferenceHelper.put(NoteApplication.instance, "username", userName);
                    PreferenceHelper.put(NoteApplication.instance, "password", pwd);

                    //request for validate
                    ApiClient.getInstance().validate(AppSession.getInstance().userInfo.getUserId()
                            , userName, pwd, url).
                            subscribe(load -> {

                            }, new ErrorConsumer());
                    Toast.makeText(getActivity(), getString(R.string.validate_success), Toast.LENGTH_SHORT).show();
                }
            });


            // Every path returns false, so the click is never marked as handled.
            return false;
        }


        @Override
        public void onResume() {
            super.onResume();
            // Fetched from the preference manager on each resume and kept for onPause to
            // unregister.
            sharedPreferences = getPreferenceManager().getSharedPreferences();
            // Set up a listener whenever a key changes
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);

            // The star summary is reinstalled on every resume.
            updateSummary(passwordPreference);

            // The 0L defaults mean operations that were never done show an empty summary.
            Long validateTime = (Long) PreferenceHelper.get(NoteApplication.instance, CLOUD_VALIDATE_TIME, 0l);
            Long restoreTime = (Long) PreferenceHelper.get(NoteApplication.instance, CLOUD_RESTORE_TIME, 0l);
            Long backupTime = (Long) PreferenceHelper.get(NoteApplication.instance, CLOUD_BACKUP_TIME, 0l);
            validatePreference.setSummary(getSuccessTimeByTime(validateTime));
            restorePreference.setSummary(getSuccessTimeByTime(restoreTime));
            backupPreference.setSummary(getSuccessTimeByTime(backupTime));
        }

        /**
         * Called when a SharedPreference changes; the changed value is looked up but not acted on.
         *
         * @param sharedPreferences SharedPreferences that received the change
         * @param key               Key of the preference that was changed, added, or removed
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            Map<String, ?> prefs = sharedPreferences.getAll();
            Object prefValue = prefs.get(key);
        }

        /**
         * Null or empty input gives ""; otherwise one star per character, for example "secret"
         * becomes "******".
         */
        String toStars(String value) {
            if (TextUtils.isEmpty(value)) {
                return "";
            }
            StringBuilder stars = new StringBuilder();
            for (int i = 0; i < value.length(); i++) {
                stars.append('*');
            }
            return stars.toString();
        }
    }
}
