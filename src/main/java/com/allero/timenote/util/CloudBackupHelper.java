/*
 * Connects the app's local data to cloud storage. It registers OneDrive and WebDav APIs with
 * CloudV2Manager and restores a saved login for each once its init succeeds. When the stored
 * channel selects that API, it makes that API the manager's active one and starts a backup on the
 * AppSession executor. A backup exports the whole database to a JSON file, skips the upload when
 * the stored hash matches, and records the new hash only after the cloud confirms. It also copies
 * picked Uris into the assets directory and adds them as assets, restores a downloaded zip or JSON
 * backup, and supplies server settings and per-type handlers.
 */
package com.allero.timenote.util;

import app.files.FileText;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.allero.basework.util.PreferenceHelper;
import com.allero.cloud.assets2.AssetV2Item;
import com.allero.cloud.assets2.AssetsV2Manager;
import com.allero.cloud.assets2.CloudV2Api;
import com.allero.cloud.assets2.CloudV2Factory;
import com.allero.cloud.assets2.CloudV2Manager;
import com.allero.cloud.assets2.CommonV2Callback;
import com.allero.cloud.assets2.LocalToCloudCallback;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.DatabaseBackup;
import com.allero.timenote.io.UriCopier;
import com.allero.timenote.io.launch.RecordLauncher;
import com.allero.timenote.io.launch.ImageHandler;
import com.allero.timenote.io.launch.MusicHandler;
import com.allero.timenote.io.launch.Node;
import com.allero.timenote.io.launch.TypeHandler;

import java.io.File;
import java.util.HashMap;

public class CloudBackupHelper {

    /**
     * Used both as the log tag and as the file name appended to the assets directory in uploadUri,
     * so every copied Uri is written to the same target path.
     */
    public static final String TAG = "O000O0O0O0OO0O0O0OO";



    /**
     * Entry point used by both login-restore paths, which call it on the AppSession executor so
     * the export and hashing run off the calling thread.
     */
    static void startBackup(Activity activity) {
        doBackup(activity);
    }

    /**
     * 复制uri到本地并上传云端
     *
     * @param uri       uri
     * @param fileType  文件类型
     * @param callback 回调
     */
    public static void uploadUri(final Activity activity, Uri uri, final AssetV2Item.FILE_TYPE fileType, final LocalToCloudCallback<AssetV2Item> callback) {
        // The copy target is the assets directory plus TAG, so a second upload reuses the path of
        // the first.
        String filePath = FileUtils.getAssetsDir(activity.getApplicationContext()) + TAG;
        UriCopier uriCopier = new UriCopier(uri, filePath);
        uriCopier.copy(activity.getContentResolver(), activity.getApplicationContext(), new UriCopier.CopyListener() {
            @Override
            public void onComplete(final File file) {
                Log.d(TAG, "UriCopier onComplete ");

                // The local file is wrapped as an asset of the caller's type, and onLocalSuccess
                // fires before any network work starts.
                final AssetV2Item assetV2Item = AssetV2Item.convert(file, fileType);

                if (callback != null) {
                    callback.setData(assetV2Item);
                    callback.onLocalSuccess();
                }

                // Without a cloud login the callback still receives onSuccess, so the caller's
                // flow ends, and a toast tells the user nothing was sent. When logged in, the item
                // goes to addAsset, whose result is forwarded below.
                if (!CloudV2Manager.getInstance().isLogin()) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    activity.runOnUiThread(() -> Toast.makeText(activity, "没有登录云盘，传云端失败", Toast.LENGTH_SHORT).show());

                    return;
                }
                //保存云端
                AssetsV2Manager.getInstance().addAsset(assetV2Item, true, new CommonV2Callback<AssetV2Item>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        Log.d(TAG, "onFailed  errorCode = " + errorCode + "  errorMsg = " + errorMsg);
                        if (callback != null) {
                            callback.onFailed(errorCode, errorMsg);
                        }
                        activity.runOnUiThread(() -> Toast.makeText(activity, "上传失败 错误信息:" + errorMsg, Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.setData(assetV2Item);
                            callback.onSuccess();
                        }

                        activity.runOnUiThread(() -> Toast.makeText(activity, "资源库上传成功", Toast.LENGTH_SHORT).show());
                        Log.d(TAG, "addAsset onSuccess");
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                if (callback != null) {
                    callback.onLocalFailed(-1, errorMsg);
                }
            }
        });
    }

    /**
     * Writing the export happens inside createBackupItem, so the JSON file is refreshed even when
     * the upload is then skipped.
     */
    private static void doBackup(final Activity activity) {
        AssetV2Item assetV2Item = createBackupItem(activity);
        // The new hash is compared with the one saved after the last confirmed backup; the default
        // "" means the first backup is never skipped.
        String md5 = Md5Utils.md5Hex(assetV2Item.getLocalPath());
        String lastMd5 = (String) PreferenceHelper.get(activity.getApplicationContext(), "backup_md5", "");
        if (TextUtils.equals(md5, lastMd5)) {
            activity.runOnUiThread(() -> Toast.makeText(activity, "内容没有变动，无需备份", Toast.LENGTH_LONG).show());
            return;
        }
        // The hash is handed to the callback rather than saved here, so a failed backup leaves the
        // old value and the next attempt uploads again.
        AssetsV2Manager.getInstance().backup(assetV2Item, createBackupCallback(activity, md5));
    }

    /**
     * Side effect: writes the full database export to disk before returning the item that points
     * at it.
     */
    public static AssetV2Item createBackupItem(Context appCompatActivity) {
        AssetV2Item assetV2Item = new AssetV2Item();
        assetV2Item.setCloudPath(FileUtils.getCloudPath());
        assetV2Item.setLocalPath(saveBackupJson(appCompatActivity));
        return assetV2Item;
    }

    /**
     * Raw CommonV2Callback, matching the untyped backup call.
     */
    private static CommonV2Callback createBackupCallback(Activity activity, String md5) {
        return new CommonV2Callback() {
            @Override
            public void onFailed(int errorCode, String message) {
                activity.runOnUiThread(() -> Toast.makeText(activity, "备份失败，错误信息:" + message, Toast.LENGTH_LONG).show());
            }

            @Override
            public void onSuccess() {
                activity.runOnUiThread(() -> {
                    // Saving the hash on success is what lets doBackup recognise unchanged content
                    // next time.
                    PreferenceHelper.put(activity.getApplicationContext(), "backup_md5", md5);
                    Toast.makeText(activity, "备份成功", Toast.LENGTH_LONG).show();
                });
            }
        };
    }

    public static String saveBackupJson(Context appCompatActivity) {
        String notePath = FileUtils.getNoteJsonPath(appCompatActivity);
        // Each call overwrites the same note JSON path with a fresh export of all data.
        FileText.writeText(DatabaseBackup.exportAll().toJson(), new File(notePath));
        return notePath;
    }

    /**
     * A new map is built per call. It holds exactly four types, and get returns null for any other
     * type.
     */
    public static HashMap<AssetV2Item.FILE_TYPE, TypeHandler> getTypeHandlers() {
        HashMap<AssetV2Item.FILE_TYPE, TypeHandler> typeHandlers = new HashMap<>();
        typeHandlers.put(AssetV2Item.FILE_TYPE.IMAGE, new ImageHandler());
        typeHandlers.put(AssetV2Item.FILE_TYPE.MUSIC, new MusicHandler());
        typeHandlers.put(AssetV2Item.FILE_TYPE.VIDEO, new Node());
        typeHandlers.put(AssetV2Item.FILE_TYPE.RECORD, new RecordLauncher());
        return typeHandlers;
    }


    /**
     * 获取webdav的服务器信息
     *
     * @param context 上下文
     * @return 返回HashMap
     */
    public static HashMap<String, Object> getServerConfig(Context context) {
        String url = (String) PreferenceHelper.get(context, "url", "");
        String username = (String) PreferenceHelper.get(context, "username", "");
        String password = (String) PreferenceHelper.get(context, "password", "");
        // Missing preferences become empty strings. The map is the login parameter set passed to
        // WebDav login in restoreWebdavLogin.
        HashMap<String, Object> serverConfig = new HashMap<>();
        serverConfig.put("url", url);
        serverConfig.put("password", password);
        serverConfig.put("username", username);
        // A fixed application name is added alongside the three stored values.
        serverConfig.put("application", "timeNote");
        return serverConfig;
    }

    /**
     * Each API is put in the manager's map before its init, so lookups by name work even if init
     * later fails.
     */
    public static void initCloudApis(final Activity activity) {
        //初始化onedrive
        final CloudV2Api onedriveApi = CloudV2Factory.createOnedrive2();
        CloudV2Manager.getInstance().getCloudV2ApiMap().put("OneDrive", onedriveApi);
        onedriveApi.init(activity.getApplicationContext(), new CommonV2Callback() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Log.d(TAG, "onedrive2 init onFailed errorCode = " + errorCode + "  errorMsg = " + errorMsg);
            }

            @Override
            public void onSuccess() {
                restoreOneDriveLogin(activity, onedriveApi);
                Log.d(TAG, "onedrive2 init onSuccess");
            }
        });

        //初始化 webdav
        final CloudV2Api webdavApi = CloudV2Factory.createWebdav2();
        // WebDav is made the manager's active API at once, and OneDrive replaces it only after a
        // restored login with channel 2.
        CloudV2Manager.getInstance().getCloudV2ApiMap().put("WebDav", webdavApi);
        CloudV2Manager.getInstance().init(activity.getApplicationContext(), webdavApi);
        webdavApi.init(activity.getApplicationContext(), new CommonV2Callback() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Log.d(TAG, "webdav2 init onFailed errorCode = " + errorCode + "  errorMsg = " + errorMsg);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "webdav2 init onSuccess");
                restoreWebdavLogin(activity, webdavApi);
            }
        });
    }

    private static final String KEY_CLOUDCHANNEL = "key_cloud_channel";

    /**
     * Reads the saved channel with a default of 0. Restore code uses 1 for WebDav and 2 for
     * OneDrive, so with no saved channel neither one starts an automatic backup.
     */
    public static boolean isCloudChannel(final Context applicationContext, int channel) {
        Integer value =
                (Integer) PreferenceHelper.get(applicationContext, KEY_CLOUDCHANNEL, 0);
        return value == channel;
    }

    private static void restoreOneDriveLogin(Activity activity, CloudV2Api onedriveApi) {

        //尝试恢复登录
        Boolean onedriveLoginStatus = (Boolean) PreferenceHelper.get(activity.getApplicationContext(), "key_microsoft_login_status", false);
        // Login is retried only if an earlier session set the OneDrive status flag; otherwise
        // nothing happens and no toast is shown.
        Log.d(TAG, "onedriveLoginStatus = " + onedriveLoginStatus);
        if (onedriveLoginStatus) {

            HashMap<String, Object> defaultLoginParams = new HashMap<>();
            // OneDrive login receives only the activity as its parameter.
            defaultLoginParams.put("activity", activity);

            onedriveApi.login(defaultLoginParams, new CommonV2Callback() {
                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    Log.d(TAG, "onedrive2 login onFailed errorCode = " + errorCode + " errorMsg = " + errorMsg);
                    activity.runOnUiThread(() -> Toast.makeText(activity, "备份失败,失败信息:" + errorMsg, Toast.LENGTH_LONG).show());
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "onedrive2 login onSuccess");
                    // A successful login triggers a backup only when OneDrive is the chosen
                    // channel; otherwise the API stays logged in but inactive.
                    if (isCloudChannel(activity.getApplicationContext(), 2))
                    {
                        // Switching the manager before starting the backup makes doBackup upload
                        // through OneDrive.
                        CloudV2Manager.getInstance().init(activity.getApplicationContext(), onedriveApi);
                        (AppSession.getInstance().executor).execute(() ->
                                startBackup(activity)
                        );
                    }
                }
            });
        }

    }

    private static void restoreWebdavLogin(Activity activity, CloudV2Api webdavApi) {
        // Same pattern as OneDrive, but login uses the stored server URL and credentials from
        // getServerConfig.
        Boolean webdavLoginStatus = (Boolean) PreferenceHelper.get(activity.getApplicationContext(), "key_webdav_login_status", false);
        Log.d(TAG, "webdavLoginStatus = " + webdavLoginStatus);
        if (webdavLoginStatus) {

            webdavApi.login(CloudBackupHelper.getServerConfig(activity.getApplicationContext()), new CommonV2Callback() {
                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    Log.d(TAG, "webdav2 login onFailed errorCode = " + errorCode + " errorMsg = " + errorMsg);
                    activity.runOnUiThread(() -> Toast.makeText(activity, "备份失败,失败信息:" + errorMsg, Toast.LENGTH_LONG).show());
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "webdav2 login onSuccess");
                    // Channel 1 selects WebDav; the manager is re-initialised with it before the
                    // backup runs.
                    if (isCloudChannel(activity.getApplicationContext(), 1)) {
                        CloudV2Manager.getInstance().init(activity.getApplicationContext(), webdavApi);
                        (AppSession.getInstance().executor).execute(() ->
                                startBackup(activity)
                        );
                    }
                }
            });
        }

    }

    /**
     * Runs on the AppSession executor, and the callback fires from that thread, chosen by the
     * item's name suffix. A name ending in neither suffix does nothing and never calls the
     * callback.
     */
    public static void restoreBackup(AssetV2Item assetV2Item, String filePath, CommonV2Callback callback) {
        (AppSession.getInstance().executor).execute(() -> {
            //zip文件
            if (assetV2Item.getName().endsWith("zip")) {
                // A zip is extracted from the item's local path into filePath. Any exception is
                // reported as onFailed with code -1.
                try {
                    ZipUtils.unzip(assetV2Item.getLocalPath(), filePath);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailed(-1, e.getMessage());
                    }
                }

            } else if (assetV2Item.getName().endsWith("json")) {
                // A JSON backup is read whole and passed to DatabaseBackup.importAll, then
                // onSuccess is called.
                String json = FileText.readText(assetV2Item.getLocalPath());
                DatabaseBackup.importAll(json);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
