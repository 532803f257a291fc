/*
 * Base for the cloud backends of the asset system. Subclasses implement asynchronous operations on
 * AssetV2Item that report through a CommonV2Callback, plus a blocking list(path) that may throw
 * IOException. The base keeps the init and login flags, which AssetsV2Manager checks before
 * syncing, and the user info. It also provides helpers shared by backends: creating a file's
 * parent folders, building an item's full cloud path, and renaming an item locally.
 */
package com.allero.cloud.assets2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public abstract class CloudV2Api {
    private static final String TAG = CloudV2Api.class.getSimpleName();
    /**
     * The base class never sets these flags; subclasses must set them, or checkSyncState refuses
     * to run.
     */
    protected boolean isInit;
    protected boolean isLogin;
    protected CloudV2UserInfo userInfo = new CloudV2UserInfo();

    public abstract void delete(AssetV2Item assetV2Item, CommonV2Callback commonV2Callback);

    public abstract void download(AssetV2Item assetV2Item, CommonV2Callback commonV2Callback);

    public abstract void exist(AssetV2Item assetV2Item, CommonV2Callback<Boolean> commonV2Callback);

    public abstract void init(Context context, CommonV2Callback commonV2Callback);

    public abstract List<AssetV2Item> list(String path) throws IOException;

    public abstract void list(AssetV2Item.FILE_TYPE file_type, CommonV2Callback<List<AssetV2Item>> commonV2Callback);

    public abstract void listRoot(CommonV2Callback<List<AssetV2Item>> commonV2Callback);

    public abstract void login(HashMap<String, Object> params, CommonV2Callback commonV2Callback);

    public abstract void loginOut(CommonV2Callback commonV2Callback);

    public abstract void rename(AssetV2Item assetV2Item, String newName, CommonV2Callback<AssetV2Item> commonV2Callback);

    public abstract void upload(AssetV2Item assetV2Item, CommonV2Callback commonV2Callback);

    public boolean isInit() {
        return this.isInit;
    }

    public boolean isLogin() {
        return this.isLogin;
    }

    public CloudV2UserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(CloudV2UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Returns true when the parent already exists or mkdirs creates it; "/sdcard/x/a.jpg" creates
     * "/sdcard/x". A bare name such as "a.txt" has no parent and gives false, as does a failed
     * creation.
     */
    public static boolean confirmParent(final String filePath) {
        String parentPath = new File(filePath).getParent();
        if (TextUtils.isEmpty(parentPath)) {
            return false;
        }
        File parentFile = new File(parentPath);
        if (!parentFile.exists()) {
            return parentFile.mkdirs();
        }
        return true;
    }

    /**
     * Returns "assets/" for IMAGE, MUSIC, VIDEO and RECORD, and an empty string for BACKUP and
     * NONE.
     */
    public String getMiddlePath(AssetV2Item item) {
        String middle = "";
        if (!(TextUtils.equals(item.getFileType().getFileType(), AssetV2Item.FILE_TYPE.BACKUP.getFileType()) || TextUtils.equals(item.getFileType().getFileType(), AssetV2Item.FILE_TYPE.NONE.getFileType()))) {
            middle = "assets/" + middle;
        }
        return middle;
    }

    /**
     * An IMAGE item with cloud path "image/a.jpg" gives "assets/image/a.jpg", while a BACKUP
     * item's "backup/b.zip" stays unchanged.
     */
    public String getWrapCloudPath(AssetV2Item item) {
        return getMiddlePath(item) + item.getCloudPath();
    }

    /**
     * Replaces only the last occurrence of the old name in the cloud path, but every occurrence in
     * the local path. The local path is set only when the file rename succeeds; the cloud path and
     * name are updated even when it fails, which is only logged.
     */
    public void renameLocal(AssetV2Item item, String newName) {
        String cloudPath = item.getCloudPath();
        // For name "a.jpg" and cloud path "image/a.jpg", the index is 6 and the result is
        // "image/b.jpg"; if the name does not occur, the cloud path is kept.
        int nameIndex = cloudPath.lastIndexOf(item.getName());
        String newCloudPath = nameIndex < 0 ? cloudPath : cloudPath.substring(0, nameIndex) + newName
                + cloudPath.substring(nameIndex + item.getName().length());
        Log.d(TAG, "replace cloud= " + newCloudPath + "  newName = " + newName);
        item.setCloudPath(newCloudPath);
        String newLocalPath = item.getLocalPath().replace(item.getName(), newName);
        item.setName(newName);
        Log.d(TAG, "replace local= " + newLocalPath);
        // getLocalPath still returns the old path here, because the item's local path is updated
        // only after the rename succeeds.
        boolean renamed = new File(item.getLocalPath()).renameTo(new File(newLocalPath));
        if (renamed) {
            item.setLocalPath(newLocalPath);
        }
        Log.d(TAG, "rename = " + renamed);
    }
}
