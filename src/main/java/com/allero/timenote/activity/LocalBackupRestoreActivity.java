/*
 * Hosts a preference screen with two items that back up notes to and restore them from local
 * storage. A click on either item first asks PermissionHelper for WRITE_EXTERNAL_STORAGE, and a
 * refusal shows a toast. Backup runs BackupUtils.backup on the AppSession executor and streams
 * progress or errors into the item's summary on the UI thread. On success it copies the backup
 * directory out through the host's saveToFolder. Restore first lets the user pick a file from that
 * directory through selectFileFromFolder, then runs BackupUtils.restore on the executor and posts
 * a NoteEvent on EventBus when it succeeds. The fragment casts getActivity() to this class, so it
 * must be hosted here, where saveToFolder and selectFileFromFolder are available.
 */
package com.allero.timenote.activity;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.util.ToolbarHelper;
import com.allero.permission.PermissionHelper;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.event.NoteEvent;
import com.allero.timenote.R;
import com.allero.timenote.activity.share.BaseShareV2Activity;
import com.allero.timenote.activity.share.ShareResultListener;
import com.allero.timenote.util.BackupUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LocalBackupRestoreActivity extends BaseShareV2Activity {
    @BindView(R.id.settings)
    FrameLayout settings;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private LocalBackupRestoreFragment mLocalBackupRestoreFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        ButterKnife.bind(this);
        mLocalBackupRestoreFragment = new LocalBackupRestoreActivity.LocalBackupRestoreFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.O000O0O0O00OO0OOOO0(R.id.settings, mLocalBackupRestoreFragment);
        fragmentTransaction.O000O0O00OOO0O0O0OO();
        // Read before ToolbarHelper.setup runs; the null check means the up arrow is enabled only
        // when an action bar was already present.
        ActionBar actionBar = getSupportActionBar();
        ToolbarHelper.setup(this, toolbar, getString(R.string.cloud_center), R.drawable.ic_arrow_back_black_24dp);
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    public static class LocalBackupRestoreFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
        /**
         * Used as the log tag for the backup and restore callback messages.
         */
        public static final String TAG = LocalBackupRestoreFragment.class.getSimpleName();
        private Preference mBackupPreference;
        private Preference mRestorePreference;
        /**
         * Must equal the keys in R.xml.local_backup_restore, since findPreference and the switch
         * in onPreferenceClick both look items up by these strings.
         */
        public static final String ITEM_BACKUP = "item_backup";
        public static final String ITEM_RESTORE = "item_restore";
        /**
         * Stored-preference keys whose values, defaulting to an empty string, become the two
         * items' summaries when the screen is built.
         */
        public static final String LOCAL_BACKUP_PATH = "local_backup_path";
        public static final String LOCAL_RESTORE_TIME = "local_restore_time";

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Load the preferences from an XML resource
            setPreferencesFromResource(R.xml.local_backup_restore, rootKey);
            // 备份
            mBackupPreference = (Preference) findPreference(ITEM_BACKUP);
            mBackupPreference.setSummary("" + PreferenceHelper.getString(NoteApplication.instance, LOCAL_BACKUP_PATH, ""));
            // The fragment itself handles both clicks, so onPreferenceClick tells the items apart
            // by key.
            mBackupPreference.setOnPreferenceClickListener(LocalBackupRestoreFragment.this);
            // 恢复
            mRestorePreference = (Preference) findPreference(ITEM_RESTORE);
            mRestorePreference.setSummary("" + PreferenceHelper.getString(NoteApplication.instance, LOCAL_RESTORE_TIME, ""));
            mRestorePreference.setOnPreferenceClickListener(LocalBackupRestoreFragment.this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Only the two items registered in onCreatePreferences reach here, and both have keys,
            // so the switch gets a non-null string; any other key does nothing.
            switch (preference.getKey()) {
                case ITEM_BACKUP:
                    // The permission result arrives later through the lambda, so backup starts
                    // only after the user has answered the prompt.
                    new PermissionHelper(getActivity())
                            .requestPermissions((isSuccess) -> onBackupPermissionResult(preference, isSuccess)
                                    , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    break;
                case ITEM_RESTORE:
                    // Restore asks for the same write permission as backup before it touches the
                    // backup directory.
                    new PermissionHelper(getActivity())
                            .requestPermissions((isSuccess) -> onRestorePermissionResult(preference, isSuccess)
                                    , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    break;
            }
            // Returning false reports the click as unhandled, so the Preference still runs its own
            // default click handling after the request is started.
            return false;
        }

        private void onBackupPermissionResult(Preference preference, boolean isSuccess) {
            if (isSuccess) {
                backup(preference);
            } else {
                Toast.makeText(getActivity(), getString(R.string.please_agree_permission), Toast.LENGTH_SHORT).show();
            }
        }

        private void onRestorePermissionResult(Preference preference, boolean isSuccess) {
            if (isSuccess) {
                restore(preference);
            } else {
                Toast.makeText(getActivity(), getString(R.string.please_agree_permission), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Moves the backup off the calling thread onto the shared executor; the preference
         * argument is not passed on.
         */
        private void backup(Preference preference) {
            AppSession
                    .getInstance()
                    .executor.execute(() -> doBackup());
        }

        private void doBackup() {
            try {
                // Each callback below re-posts to the UI thread before touching mBackupPreference,
                // because it may arrive on the worker thread.
                BackupUtils.backup(getContext(), new BackupUtils.BackupCallback() {
                    @Override
                    public void onProcessInfo(String info) {
                        Log.d(TAG, "processInfo=>" + info);
                        // getActivity() is null once the fragment is detached; the update is then
                        // dropped instead of posted.
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> showBackupProgress(info));
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        Log.d(TAG, "onFailed=>errorCode:" + errorCode + "  errorMsg:" + errorMsg);
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> showBackupError(errorCode, errorMsg));
                        }
                    }

                    @Override
                    public void onSuccess(String path) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            // The path reported by BackupUtils is not forwarded; onBackupSuccess
                            // works from the backup directory instead.
                            activity.runOnUiThread(() -> onBackupSuccess());
                        }
                    }

                    private void showBackupProgress(String info) {
                        mBackupPreference.setSummary(info);
                    }

                    private void showBackupError(int errorCode, String errorMsg) {
                        mBackupPreference.setSummary("拷贝失败，错误码:" + errorCode + " 错误信息:" + errorMsg);
                    }


                    private void onBackupSuccess() {
                        // Re-reads the host on the UI thread and casts it; this needs the fragment
                        // still attached to a LocalBackupRestoreActivity.
                        LocalBackupRestoreActivity activity = (LocalBackupRestoreActivity) getActivity();
                        // Hands the whole directory returned by getBackupDir to the host's
                        // saveToFolder, whose listener reports the final outcome.
                        activity.saveToFolder(BackupUtils.getBackupDir(getContext()), new ShareResultListener() {
                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                Log.d(TAG, "onFailed=>errorCode:" + errorCode + "  errorMsg:" + errorMsg);
                                getActivity().runOnUiThread(() -> showFolderSaveError(errorCode, errorMsg));
                            }

                            @Override
                            public void onSuccess(String message) {
                                // The summary update is posted to the UI thread twice in a row, so
                                // setBackupSummary ends up on the main thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getActivity().runOnUiThread(() -> setBackupSummary(message));
                                    }

                                    private void setBackupSummary(String message) {
                                        mBackupPreference.setSummary(message);
                                    }
                                });
                            }

                            private void showFolderSaveError(int errorCode, String errorMsg) {
                                mBackupPreference.setSummary("拷贝失败，错误码:" + errorCode + " 错误信息:" + errorMsg);
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Unlike backup, this starts on the permission callback's thread and only moves to the
         * executor after a file has been picked.
         */
        private void restore(Preference preference) {
            List<String> suffix = new ArrayList<>();
            suffix.add("zip");
            LocalBackupRestoreActivity activity = (LocalBackupRestoreActivity) getActivity();
            // The picker starts in the same directory that backup writes to, so it offers the most
            // recent local backup.
            activity.selectFileFromFolder(BackupUtils.getBackupDir(getContext()), new ShareResultListener() {
                @Override
                public void onSuccess(String data) {
                    // The selected data is not passed along; doRestore calls BackupUtils.restore
                    // with only the context.
                    AppSession
                            .getInstance()
                            .executor.execute(() -> doRestore());
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    // getActivity() is called without a null check here, so this assumes the
                    // fragment is still attached when selection fails.
                    getActivity().runOnUiThread(() -> showSelectError(errorCode, errorMsg));
                }

                private void showSelectError(int errorCode, String errorMsg) {
                    mRestorePreference.setSummary("拷贝失败，错误码:" + errorCode + " 错误信息:" + errorMsg);
                }


                private void doRestore() {
                    BackupUtils.restore(getContext(), new BackupUtils.BackupCallback() {
                        @Override
                        public void onProcessInfo(String info) {
                            Log.d(TAG, "onProcess=>" + info);
                            // As with backup, a detached fragment makes the progress update a
                            // no-op.
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(() -> showRestoreProgress(info));
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(() -> showRestoreError(errorCode, errorMsg));
                            }
                        }

                        @Override
                        public void onSuccess(String data) {
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(() -> onRestoreSuccess());
                            }
                        }

                        private void showRestoreProgress(String info) {
                            mRestorePreference.setSummary(info);
                        }

                        private void showRestoreError(int errorCode, String errorMsg) {
                            mRestorePreference.setSummary("拷贝失败，错误码:" + errorCode + " 错误信息:" + errorMsg);
                        }

                        private void onRestoreSuccess() {
                            mRestorePreference.setSummary("还原成功");
                            // EventBus delivers this NoteEvent to its subscribers so other screens
                            // can react to the restored data.
                            EventBus.getDefault().post(new NoteEvent(1, null));
                        }
                    });
                }
            });
        }

        /**
         * Shows a toast and sets the summary, so it must be called on the UI thread while the
         * fragment is attached.
         */
        public void setSavePath(String path) {
            Toast.makeText(getActivity(), getString(R.string.backup_success), Toast.LENGTH_SHORT).show();
            mBackupPreference.setSummary(path);
        }
    }

}
