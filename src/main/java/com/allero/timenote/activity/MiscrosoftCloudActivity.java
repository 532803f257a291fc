/*
 * Shows a settings screen for OneDrive backup, restore and sign-in. The activity inflates the
 * settings layout, binds the toolbar, and adds MiscrosoftFragment into the settings container. The
 * fragment builds its preferences, makes OneDrive the active cloud and shows either the login
 * section or the user-info section. Every click passes through onPreferenceClick. That method
 * refuses clicks until CloudV2Manager is initialised, then sends them to login, sign-out, or
 * processCloudOperation for validate, backup and restore. Each successful operation stores its
 * millisecond timestamp in PreferenceHelper, and onResume turns the stored timestamps into
 * preference summaries.
 */
package com.allero.timenote.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.location.util.ThemeHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.util.PreferenceStyleHelper;
import com.allero.basework.util.TimeUtils;
import com.allero.basework.util.ToolbarHelper;
import com.allero.cloud.assets2.AssetV2Item;
import com.allero.cloud.assets2.AssetsV2Manager;
import com.allero.cloud.assets2.CloudV2Api;
import com.allero.cloud.assets2.CloudV2Manager;
import com.allero.cloud.assets2.CloudV2UserInfo;
import com.allero.cloud.assets2.CommonV2Callback;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.R;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.event.NoteEvent;
import com.allero.timenote.util.FileUtils;
import com.allero.timenote.util.CloudBackupHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiscrosoftCloudActivity extends BaseActivity {
    public static final String TAG = MiscrosoftCloudActivity.class.getSimpleName();
    /**
     * Filled by ButterKnife.bind through MiscrosoftCloudActivity_ViewBinding, so neither field is
     * usable before that call in onCreate.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.settings)
    FrameLayout settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // Binding has to follow setContentView; before it the toolbar and settings views do not
        // exist to be found.
        ButterKnife.bind(this);
        ToolbarHelper.setupToolbar(this, toolbar, getString(R.string.setting), R.drawable.ic_arrow_back_black_24dp);
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.settings, new MiscrosoftFragment());
        transaction.commit();
    }

    /**
     * Handles the preference clicks itself and keeps references to the preferences whose
     * visibility and summaries it changes as login and operation state change.
     */
    public static class MiscrosoftFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
        /**
         * These keys must match the keys in R.xml.microsoft_preference; findPreference returns
         * null for an unknown key, and the listener setup below would then throw.
         */
        public static final String ITEM_LOGIN_CATEGORY = "item_login_category";


        public static final String ITEM_LOGIN = "item_login";

        public static final String ITEM_USERINFO_CATEGORY = "item_userinfo_category";
        public static final String ITEM_USERNAME = "item_username";


        public static final String ITEM_SIGN_OUT = "item_signout";


        public static final String ITEM_VALIDATE = "item_validate";
        public static final String ITEM_BACKUP = "item_backup";
        public static final String ITEM_RESTORE = "item_restore";


        /**
         * PreferenceHelper keys holding the last success time in milliseconds; onResume reads them
         * with a default of 0, which shows as an empty summary.
         */
        public static final String MICROSOFT_VALIDATE_TIME = "microsoft_validate_time";
        public static final String MICROSOFT_BACKUP_TIME = "microsoft_backup_time";
        public static final String MICROSOFT_RESTORE_TIME = "microsoft_restore_time";


        public String zipFilePath = "";
        /**
         * Set by initZipPath to the parent of the database directory and used as the restore
         * destination; it stays empty if that directory cannot be resolved.
         */
        public String unzipFilePath = "";
        private boolean isInited = false;


        // 登录
        private Preference loginCategoryPreference;


        private Preference userInfoCategoryPreference;
        private Preference userInfoPreference;
        private Preference itemSignOutPreference;


        private Preference validatePreference;
        private Preference backupPreference;
        private Preference restorePreference;


        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.microsoft_preference, rootKey);
            PreferenceStyleHelper.applyTextColor(findPreference("item_root"), ThemeHelper.resolveColor(getActivity(), android.R.attr.textColorSecondary));

            loginCategoryPreference = findPreference(ITEM_LOGIN_CATEGORY);
            userInfoCategoryPreference = findPreference(ITEM_USERINFO_CATEGORY);
            // The user-info section stays hidden until initOneDrive or a login callback knows the
            // user is logged in.
            userInfoCategoryPreference.setVisible(false);

            userInfoPreference = findPreference(ITEM_USERNAME);
            itemSignOutPreference = findPreference(ITEM_SIGN_OUT);
            Preference loginPreference = findPreference(ITEM_LOGIN);
            loginPreference.setOnPreferenceClickListener(this);
            itemSignOutPreference.setOnPreferenceClickListener(this);

            validatePreference = findPreference(ITEM_VALIDATE);
            backupPreference = findPreference(ITEM_BACKUP);
            restorePreference = findPreference(ITEM_RESTORE);
            validatePreference.setOnPreferenceClickListener(this);
            backupPreference.setOnPreferenceClickListener(this);
            restorePreference.setOnPreferenceClickListener(this);


            // Must run after the findPreference calls above, since initOneDrive changes the
            // visibility of those fields.
            initZipPath();

            initOneDrive();

        }

        @Override
        public void onResume() {
            super.onResume();
            // Each value is cast to Long, with 0L as the default when nothing is stored yet.
            Long validateTime = (Long) PreferenceHelper.get(getActivity(), MICROSOFT_VALIDATE_TIME, 0L);
            Long restoreTime = (Long) PreferenceHelper.get(getActivity(), MICROSOFT_RESTORE_TIME, 0L);
            Long backupTime = (Long) PreferenceHelper.get(getActivity(), MICROSOFT_BACKUP_TIME, 0L);
            validatePreference.setSummary(getSuccessTimeByTime(validateTime));
            restorePreference.setSummary(getSuccessTimeByTime(restoreTime));
            backupPreference.setSummary(getSuccessTimeByTime(backupTime));


        }


        /**
         * Makes the "OneDrive" entry the active cloud each time preferences are built. When
         * already initialised, shows either the login or the user-info section. Otherwise it
         * starts an async init whose success callback shows the matching section.
         */
        private void initOneDrive() {
            Map<String, CloudV2Api> cloudApiMap = CloudV2Manager.getInstance().getCloudV2ApiMap();
            // The cloud is looked up by the fixed key "OneDrive" in the manager's API map and
            // switched to on every build, so this screen always acts on OneDrive.
            CloudV2Api cloudApi = cloudApiMap.get("OneDrive");

            CloudV2Manager.getInstance().switchCloud(cloudApi);

            // If the manager is already initialised the section is chosen at once; otherwise the
            // choice waits for the init callback.
            if (CloudV2Manager.getInstance().isInit()) {

                if (CloudV2Manager.getInstance().isLogin()) {
                    CloudV2UserInfo userInfo = CloudV2Manager.getInstance().getUserInfo();
                    userInfoCategoryPreference.setVisible(true);
                    loginCategoryPreference.setVisible(false);
                    // The user-info summary shows the account email from CloudV2UserInfo.
                    userInfoPreference.setSummary(userInfo.getEmail());
                } else {
                    loginCategoryPreference.setVisible(true);
                }
            } else {

                // The callbacks may arrive off the main thread, so the toasts and view updates are
                // posted through runOnUiThread.
                cloudApi.init(getContext(), new CommonV2Callback() {
                    @Override
                    public void onSuccess() {
                        getActivity().runOnUiThread(() -> {
                            Toast.makeText(getActivity(), "初始化成功", Toast.LENGTH_SHORT).show();
                            if (CloudV2Manager.getInstance().isLogin()) {
                                CloudV2UserInfo userInfo = CloudV2Manager.getInstance().getUserInfo();
                                userInfoCategoryPreference.setVisible(true);
                                loginCategoryPreference.setVisible(false);
                                userInfoPreference.setSummary(userInfo.getEmail());
                            } else {
                                loginCategoryPreference.setVisible(true);
                            }
                        });
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        getActivity().runOnUiThread(() -> {
                            Toast.makeText(getActivity(), "初始化失败 错误信息:" + message, Toast.LENGTH_SHORT).show();
                        });
                    }
                });
            }
        }


        private void initZipPath() {
            zipFilePath = FileUtils.getNoteZipPath(NoteApplication.instance);
            try {
                unzipFilePath = new File(FileUtils.getDatabaseDir(getActivity())).getParentFile().getPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        }


        @Override
        public boolean onPreferenceClick(Preference preference) {

            // Returning false here blocks login, sign-out and every backup operation until
            // initialisation has finished.
            if (!CloudV2Manager.getInstance().isInit()) {
                Toast.makeText(getActivity(), "Onedrive还没初始化完成", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (preference.getKey().equals(ITEM_LOGIN)) {
                Map<String, CloudV2Api> cloudApiMap = CloudV2Manager.getInstance().getCloudV2ApiMap();
                CloudV2Api cloudApi = cloudApiMap.get("OneDrive");

                // Initialises the manager with OneDrive again before login, so the login goes
                // through that API.
                CloudV2Manager.getInstance().init(getContext(), cloudApi);

                Map<String, Object> params = new HashMap<>();
                // The login call receives the host activity and an application name through this
                // parameter map.
                params.put("activity", getActivity());
                params.put("application", "timeNote");
                CloudV2Manager.getInstance().login(params, new CommonV2Callback<String>() {
                    @Override
                    public void onSuccess() {
                        loginCategoryPreference.setVisible(false);
                        userInfoCategoryPreference.setVisible(true);
                        // The summary shows getData(), the String result this callback holds after
                        // login.
                        userInfoPreference.setSummary(getData());
                        // key_microsoft_login_status records the login outcome; sign-out sets it
                        // back to false.
                        PreferenceHelper.put(getActivity(), "key_microsoft_login_status", true);

                    }

                    @Override
                    public void onFailed(int code, String message) {
                        loginCategoryPreference.setVisible(true);
                        userInfoCategoryPreference.setVisible(false);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    }
                });

            } else if (preference.getKey().equals(ITEM_SIGN_OUT)) {
                boolean isLogin = CloudV2Manager.getInstance().isLogin();
                // Sign-out is only attempted when a user is logged in; otherwise a not-logged-in
                // toast is shown.
                if (!isLogin) {
                    Toast.makeText(getActivity(), R.string.not_login_yet, Toast.LENGTH_SHORT).show();
                    return false;
                }


                CloudV2Manager.getInstance().loginOut(new CommonV2Callback() {
                    @Override
                    public void onSuccess() {
                        loginCategoryPreference.setVisible(true);
                        userInfoCategoryPreference.setVisible(false);
                        PreferenceHelper.put(getActivity(), "key_microsoft_login_status", false);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // Every other clickable key (validate, backup or restore) is dispatched by object
                // identity in processCloudOperation.
                processCloudOperation(preference);
            }
            return false;
        }

        private void processCloudOperation(Preference preference) {
            // The timestamp is taken at click time, so the stored success time is when the user
            // started the operation, not when it finished.
            Long time = System.currentTimeMillis();
            String timeStr = getSuccessTimeByTime(time);
            if (restorePreference == preference) {
                Intent intent = new Intent(getActivity(), RestoreSelectActivity.class);
                intent.putExtra("file_type", AssetV2Item.FILE_TYPE.BACKUP.getFileType());
                // Request code 10 is the one onActivityResult checks before restoring; the
                // file_type extra asks the picker for backup files.
                startActivityForResult(intent, 10);
            } else if (backupPreference == preference) {
                uploadJson(time, timeStr);
            } else if (validatePreference == preference) {

                try {
                    // Validation counts as successful when listing the cloud root succeeds; the
                    // result itself is not inspected.
                    AssetsV2Manager.getInstance().listRoot(new CommonV2Callback<List<AssetV2Item>>() {
                        @Override
                        public void onSuccess() {
                            validatePreference.setSummary(timeStr);
                            PreferenceHelper.put(getActivity(), MICROSOFT_VALIDATE_TIME, time);

                        }

                        @Override
                        public void onFailed(int code, String message) {
                            getActivity().runOnUiThread(() -> {
                                Toast.makeText(getActivity(), "验证失败 " + message, Toast.LENGTH_LONG).show();
                            });


                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private void uploadJson(Long time, String timeStr) {
            // Building the backup item and starting the upload both run on the shared executor
            // instead of the UI thread.
            AppSession.getInstance().executor.execute(() -> {
                AssetV2Item item = CloudBackupHelper.createBackupItem(getContext());
                AssetsV2Manager.getInstance().backup(item, new CommonV2Callback() {
                    @Override
                    public void onSuccess() {
                        Activity activity = getActivity();
                        // The fragment may be detached by the time the callback arrives;
                        // getActivity then returns null and the result is dropped.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            backupPreference.setSummary(timeStr);
                            PreferenceHelper.put(activity, MICROSOFT_BACKUP_TIME, time);
                            Toast.makeText(activity, activity.getString(R.string.back_success), Toast.LENGTH_LONG).show();
                        });
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            Toast.makeText(activity, activity.getString(R.string.backup_failed) + "  " + message, Toast.LENGTH_LONG).show();
                        });


                    }
                });
            });
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK && data != null && resultCode == Activity.RESULT_OK && requestCode == 10) {
                // The picked AssetV2Item arrives as a Serializable extra under "file_path".
                AssetV2Item item = (AssetV2Item) data.getSerializableExtra("file_path");
                restore(item);

            }
        }

        private void restore(AssetV2Item item) {

            long time = System.currentTimeMillis();
            // CloudBackupHelper.restoreBackup fetches the chosen backup and restores it into
            // unzipFilePath, the directory above the database directory.
            CloudBackupHelper.restoreBackup(item, unzipFilePath, new CommonV2Callback() {
                @Override
                public void onSuccess() {
                    getActivity().runOnUiThread(() -> {
                        PreferenceHelper.put(getActivity(), MICROSOFT_RESTORE_TIME, time);
                        // NoteEvent(1, null) tells EventBus subscribers that notes changed after
                        // the restore, with no single note attached.
                        EventBus.getDefault().post(new NoteEvent(1, null));
                        getActivity().runOnUiThread(() -> {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.restore_success), Toast.LENGTH_LONG).show();
                            restorePreference.setSummary(getSuccessTimeByTime(time));
                        });

                    });
                }

                @Override
                public void onFailed(int code, String message) {
                    getActivity().runOnUiThread(() -> {
                        Toast.makeText(getActivity(), "还原失败，失败原因:" + message, Toast.LENGTH_LONG).show();
                    });

                }
            });
        }

        /**
         * Turns a millisecond timestamp into a summary: 0 means never and gives an empty string;
         * any other value gets a fixed prefix and TimeUtils.formatTime.
         */
        public static String getSuccessTimeByTime(long time) {

            if (time == 0) {
                return "";
            }
            return "上次成功时间:" + TimeUtils.formatTime(time);
        }
    }

}
