/*
 * Hosts the cloud settings screen and lets the user back up and restore WebDav connection settings
 * through ApiClient. onCreate places CloudSettingFragment in the settings container, and the two
 * options-menu items open a password dialog for upload or download. Backup reads url, username and
 * password through PreferenceHelper, turns them into JSON with Gson, encrypts that with the typed
 * password and sends it with the user id. Restore downloads by user id, decrypts with the typed
 * password and writes the WebDav entries back to the same three keys. The fragment switches the
 * active cloud channel, stored as an index under key_cloud_channel, and opens the per-cloud pages.
 */
package com.allero.timenote.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.CryptoHelper;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.util.ToolbarHelper;
import com.allero.cloud.assets2.AssetsV2Manager;
import com.allero.cloud.assets2.CloudV2Api;
import com.allero.cloud.assets2.CloudV2Manager;
import com.allero.cloud.assets2.CommonV2Callback;
import com.allero.timenote.api.ApiClient;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.R;
import com.allero.timenote.model.CloudConfig;
import com.allero.timenote.model.PayLoad;
import com.allero.timenote.util.IntentHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 备份/恢复到云盘 设置项目
 */
public class CloudCenterActivity extends BaseActivity {

    public static final String TAG = CloudCenterActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.settings)
    FrameLayout settings;

    /**
     * Bound in onCreate by ButterKnife.bind; the fragment makes it visible when a cloud switch
     * starts, and the sync callbacks hide it again.
     */
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    /**
     * Toasts and closes the dialog only when the payload carries data; a response with null data
     * leaves the dialog open and shows nothing.
     */
    private void showBackupSuccess(DialogInterface dialog, PayLoad response) {
        if (response.data != null) {
            Toast.makeText(CloudCenterActivity.this, "备份云盘配置", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        }
    }

    private void showBackupFailure(Throwable e) {
        Toast.makeText(this, "备份云盘失败，重试一下吧", Toast.LENGTH_LONG).show();
    }

    /**
     * Positive-button handler of the backup dialog; the typed password becomes the encryption key,
     * so the same text must be entered later to restore.
     */
    private void backupToCloud(EditText editText, DialogInterface dialog, int which) {
        //备份到云盘
        try {
            // Without a logged-in user there is no id to store the backup under, so the dialog is
            // closed and a login hint is shown.
            if (AppSession.getInstance().userInfo == null) {
                dialog.dismiss();
                Toast.makeText(this, "请先登录再来备份", Toast.LENGTH_LONG).show();
                return;
            }
            // An empty password stops the backup before any settings are read or sent.
            if (TextUtils.isEmpty(editText.getText())) {
                Toast.makeText(this, "为了信息安全,密码不能为空哦", Toast.LENGTH_LONG).show();
                return;
            }

            //从Preference中读取配置信息
            List<CloudConfig> cloudConfigs = new ArrayList<>();
            // Unset keys come back as empty strings, so a device with no WebDav setup still
            // uploads one entry with empty fields.
            String url = (String) PreferenceHelper.get(getApplicationContext(), "url", "");
            String username = (String) PreferenceHelper.get(getApplicationContext(), "username", "");
            String password = (String) PreferenceHelper.get(getApplicationContext(), "password", "");
            // The type "WebDav" is the tag restoreFromCloud checks before writing values back;
            // argument order here is url, password, username.
            cloudConfigs.add(new CloudConfig(url, password, username, "WebDav"));
            //加密并上传
            String encryptedData = CryptoHelper.encrypt(new Gson().toJson(cloudConfigs).getBytes(), editText.getText().toString().getBytes());
            // Sends the ciphertext keyed by the user id; the success consumer hands the payload to
            // showBackupSuccess and the error consumer shows the failure toast.
            ApiClient.getInstance().backup(AppSession.getInstance().userInfo.getUserId(), encryptedData).subscribe(
                    data -> {
                        showBackupSuccess(dialog, data);
                    },
                    e -> {
                        showBackupFailure(e);
                    }
            );
            Log.d(TAG, "cloudConfigInfo encryptedData= " + encryptedData);
        } catch (Exception e) {
            e.printStackTrace();
            //ignor
        }

    }


    /**
     * Runs in the download success callback. When response.data is null nothing happens: no toast,
     * and the dialog stays open. The typed password is the decryption key, so it must match the
     * one used for the backup. A decryption exception is printed and shown as a restore failure,
     * and nothing is restored.
     */
    private void restoreFromCloud(EditText editText, DialogInterface dialog, PayLoad response) {
        //解密获取备份的配置信息,并还原
        if (response.data != null) {
            String encryptedData = (String) response.data;
            // The anonymous TypeToken subclass keeps the generic type List<CloudConfig>, so Gson
            // builds CloudConfig elements from the JSON array.
            Type type = new TypeToken<List<CloudConfig>>() {
            }.getType();
            String plainText;
            try {
                String decryptedData = CryptoHelper.decrypt(encryptedData.getBytes(), editText.getText().toString().getBytes());
                plainText = new String(decryptedData);
            } catch (Exception e) {
                e.printStackTrace();
                plainText = "";
                showRestoreFailure(e);
                return;
            }
            List<CloudConfig> restoreCloudConfigs = new Gson().fromJson(plainText, type);
            //更新到Preference中
            for (int i = 0; i < restoreCloudConfigs.size(); i++) {
                CloudConfig config = restoreCloudConfigs.get(i);
                if (config.getType().equals("WebDav")) {
                    PreferenceHelper.put(getApplicationContext(), "url", config.getUrl());
                    PreferenceHelper.put(getApplicationContext(), "username", config.getUsername());
                    PreferenceHelper.put(getApplicationContext(), "password", config.getPassword());
                }
            }
            dialog.dismiss();
            Toast.makeText(this, "恢复成功", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Appends the exception message to the toast; used both for download errors and for decryption
     * failures.
     */
    private void showRestoreFailure(Throwable e) {
        Toast.makeText(this, "恢复云盘失败，重试一下吧,错误信息:" + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Positive-button handler of the restore dialog, with the same login and empty-password checks
     * as backupToCloud before anything is downloaded.
     */
    private void downloadFromCloud(EditText editText, DialogInterface dialog, int which) {
        //下载备份信息,并解密
        if (AppSession.getInstance().userInfo == null) {
            dialog.dismiss();
            Toast.makeText(this, "请先登录再来备份", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(editText.getText())) {
            Toast.makeText(this, "为了信息安全,密码不能为空哦", Toast.LENGTH_LONG).show();
            return;
        }
        // Fetches the stored backup for this user id; decryption and writing happen later, inside
        // restoreFromCloud, with the same EditText and dialog.
        ApiClient.getInstance().download(AppSession.getInstance().userInfo.getUserId()).subscribe(
                data -> {
                    restoreFromCloud(editText, dialog, data);
                },
                e -> {
                    showRestoreFailure(e);
                }
        );
    }


    /**
     * Builds a dialog whose only content is a password field; setCancelable(false) means the back
     * key and outside taps do not close it, only the buttons do.
     */
    private boolean showBackupDialog(MenuItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.upload_cloud_tip);
        final EditText editText = new EditText(this);
        editText.setHint(R.string.simple_password);
        builder.setView(editText);
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        }).setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            backupToCloud(editText, dialog, which);
        });
        builder.show();
        // Returning false leaves the menu click unconsumed, so the activity's normal options-item
        // handling can still run.
        return false;
    }

    /**
     * Same dialog layout as showBackupDialog, but the confirm button starts the
     * download-and-restore path.
     */
    private boolean showRestoreDialog(MenuItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.upload_cloud_tip);
        final EditText editText = new EditText(this);
        editText.setHint(R.string.simple_password);
        builder.setView(editText);
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        }).setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            downloadFromCloud(editText, dialog, which);
        }).show();
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        ButterKnife.bind(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Puts the preference fragment into the settings FrameLayout that ButterKnife has just
        // bound.
        fragmentTransaction.replace(R.id.settings, new CloudSettingFragment());
        fragmentTransaction.commit();
        ActionBar actionBar = getSupportActionBar();
        ToolbarHelper.setup(this, toolbar, getString(R.string.cloud_center), R.drawable.ic_arrow_back_black_24dp);
        // getSupportActionBar can return null, so the up arrow is only enabled when an action bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cloud_center, menu);
        // Wires the upload item to the backup dialog and the download item to the restore dialog;
        // both ids must exist in R.menu.cloud_center.
        menu.findItem(R.id.upload_item).setOnMenuItemClickListener(item -> {
            return showBackupDialog(item);
        });
        menu.findItem(R.id.download_item).setOnMenuItemClickListener(item -> {
            return showRestoreDialog(item);
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Preference screen from R.xml.cloud_center that acts as its own change listener for the
     * channel list and its own click listener for the page entries, reaching back into
     * CloudCenterActivity for the progress bar.
     */
    public static class CloudSettingFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {


        /**
         * Keys must match the preference keys in R.xml.cloud_center, because onCreatePreferences
         * looks them up and onPreferenceClick switches on them.
         */
        public static final String ITEM_SYNC = "item_sync";
        public static final String ITEM_WEBDAV = "item_webdav";
        public static final String ITEM_MISCROSOFT = "item_miscrosoft";
        public static final String ITEM_LOCAL = "item_local";
        public static final String ITEM_TRANSFORM = "item_transform";

        /**
         * Key of the root group passed to tintIcons, so every icon below it gets the theme color.
         */
        public static final String ROOT_PREF = "item_root";


        /**
         * Recursively sets the icon color of Preference and its sub-Preferences.
         * If the Preference is a PreferenceGroup, its sub-Preferences will recursively
         * examined and have their icons tinted. Otherwise, we attempt to retrieve
         * the Preference's icon and set its color filter to {@code iconColor}.
         *
         * @param preference The Preference to tint.
         * @param iconColor  The color to apply as a filter to the preference icon.
         */
        public static void tintIcons(Preference preference, int iconColor) {
            if (preference instanceof PreferenceGroup) {
                final PreferenceGroup preferenceGroup = (PreferenceGroup) preference;
                for (int i = 0; i < preferenceGroup.getPreferenceCount(); i++) {
                    tintIcons(preferenceGroup.getPreference(i), iconColor);
                }
            } else {
                final Drawable icon = preference.getIcon();
                if (icon != null) {
                    icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                }
            }
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.cloud_center, rootKey);
            // Reads the theme's secondary text color; getColor falls back to 0 if the attribute is
            // missing, and recycle releases the TypedArray after the single read.
            TypedArray a = getActivity().getTheme().obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
            final int iconColor = a.getColor(0, 0);
            a.recycle();
            tintIcons(this.findPreference(ROOT_PREF), iconColor);
            ListPreference listPreference = (ListPreference) this.findPreference(ITEM_SYNC);
            // The saved channel index defaults to 0, so on first launch the first entry of the
            // list is selected.
            int index = (Integer) PreferenceHelper.get(this.getActivity(), "key_cloud_channel", 0);
            listPreference.setValueIndex(index);
            this.findPreference(ITEM_WEBDAV).setOnPreferenceClickListener(this);
            this.findPreference(ITEM_MISCROSOFT).setOnPreferenceClickListener(this);
            this.findPreference(ITEM_LOCAL).setOnPreferenceClickListener(this);
            listPreference.setOnPreferenceChangeListener(this);
            this.findPreference(ITEM_TRANSFORM).setOnPreferenceClickListener(this);

        }


        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            Log.d(TAG, "onPreferenceChange value = " + newValue);
            // 检查云盘是否登录, 已经登录的状态下切换,如果未登陆则返回失败
            int currentValue = Integer.parseInt(newValue.toString());
            String cloudName = this.getResources().getStringArray(R.array.cloud_name_array)[currentValue];
            CloudV2Api cloudV2Api = CloudV2Manager.getInstance().getCloudV2ApiMap().get(cloudName);
            // No API registered under that name: the change is refused without any message.
            if (cloudV2Api == null) {
                return false;
            }
            if (cloudV2Api.isLogin()) {
                // The index is saved before switching, so onCreatePreferences shows this choice
                // the next time the screen opens.
                PreferenceHelper.put(getActivity(), "key_cloud_channel", currentValue);
                //如果已经登录
                CloudV2Manager.getInstance().switchCloud(cloudV2Api);
                Toast.makeText(getActivity(), "资源库同步可能需要消耗2分钟,请稍等", Toast.LENGTH_LONG).show();
                // The cast requires the fragment to be hosted by CloudCenterActivity; the activity
                // reference is captured so the callbacks can hide the progress bar.
                CloudCenterActivity activity = (CloudCenterActivity) getActivity();
                activity.progressBar.setVisibility(View.VISIBLE);
                // runOnUiThread puts the toast and the progress-bar change on the UI thread
                // whichever thread the sync callback uses.
                AssetsV2Manager.getInstance().checkSyncState(new CommonV2Callback() {

                    private void showSyncFailure(String cloudName, String errorMsg, CloudCenterActivity activity) {
                        Toast.makeText(CloudSettingFragment.this.getActivity(), cloudName + "同步失败 错误信息:" + errorMsg, Toast.LENGTH_LONG).show();
                        activity.progressBar.setVisibility(View.GONE);

                    }

                    private void showSyncSuccess(CloudCenterActivity activity, String cloudName) {
                        activity.progressBar.setVisibility(View.GONE);
                        Toast.makeText(CloudSettingFragment.this.getActivity(), cloudName + "同步完成", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess() {
                        CloudSettingFragment.this.getActivity().runOnUiThread(() -> {
                            showSyncSuccess(activity, cloudName);
                        });
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        CloudSettingFragment.this.getActivity().runOnUiThread(() -> {
                            showSyncFailure(cloudName, msg, activity);
                        });
                    }
                });
                // Returning true lets the ListPreference keep the new value; the false returns
                // below keep the old selection.
                return true;
            }
            Toast.makeText(this.getActivity(), cloudName + "还没有登录,切换失败", Toast.LENGTH_LONG).show();
            return false;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // The WebDav and ITEM_MISCROSOFT pages open only while the session is not expired and
            // otherwise open the charge page; the local backup and transform pages always open.
            switch (preference.getKey()) {
                case ITEM_WEBDAV:
                    if (!AppSession.getInstance().isExpired()) {
                        startActivity(new Intent(this.getActivity(), WebDavCloudActivity.class));
                    } else {
                        IntentHelper.openChargePage(this.getActivity());
                    }
                    break;
                case ITEM_MISCROSOFT:
                    if (!AppSession.getInstance().isExpired()) {
                        startActivity(new Intent(this.getActivity(), MiscrosoftCloudActivity.class));
                    } else {
                        IntentHelper.openChargePage(this.getActivity());
                    }
                    break;
                case ITEM_LOCAL:
                    startActivity(new Intent(this.getActivity(), LocalBackupRestoreActivity.class));
                    break;
                case ITEM_TRANSFORM:
                    startActivity(new Intent(this.getActivity(), TransformActivity.class));
                    break;
            }
            // Returning false does not mark the click as handled, so the preference's own default
            // click handling still applies.
            return false;
        }

    }
}
