/*
 * Implements the CloudV2Api storage operations over WebDAV, using a Sardine client on OkHttp. init
 * creates the client. login then sets the credentials, checks the server, and makes sure the
 * application folder and its assets subfolders exist. login also fixes mUrl, the base that every
 * later path is joined to, so calls must go init, then login, then the file operations. Each
 * operation blocks on network I/O and reports through the callback: onSuccess, or onFailed(-1,
 * message) on an IOException.
 */
package com.allero.cloud.assets2.webdav;

import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.Sardine;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.allero.cloud.assets2.AssetV2Item;
import com.allero.cloud.assets2.CloudV2Api;
import com.allero.cloud.assets2.CommonV2Callback;
import com.allero.cloud.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WebdavV2 extends CloudV2Api {


    private static final String TAG = WebdavV2.class.getSimpleName();


    /**
     * Created in init and given credentials in login. All remote calls go through this one client.
     */
    private Sardine sardine;
    /**
     * Base folder URL. After a successful login it ends with the application folder and a slash.
     * Every remote path is this value plus a relative path.
     */
    private String mUrl;

    @Override
    public void init(Context context, CommonV2Callback callback) {
        //初始化一个webdav的操作类
        sardine = new com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine();
        // Sets the base-class flag. init never contacts the server and always reports success.
        isInit = true;
        if (callback != null) {
            callback.onSuccess();
        }
    }


    @Override
    public boolean isInit() {
        return isInit;
    }

    @Override
    public boolean isLogin() {
        return isLogin;
    }


    /**
     * 登陆，和init不同，
     * 需要设置账号密码，并确保远程的应用目录和assets目录存在
     */
    @Override
    public void login(HashMap<String, Object> params, CommonV2Callback callback) {
        Log.d(TAG, "login");
        String username = (String) params.get("username");
        String password = (String) params.get("password");
        Object o = params.get("application");
        // Stays empty when "application" is missing or empty. Otherwise the folder name gets a
        // trailing slash, so "notes" leads to mUrl + "notes/". The url parameter is joined by
        // plain concatenation, so it is expected to end with a slash.
        String app_url = "";
        if (o == null || TextUtils.isEmpty((String) params.get("application"))) {

        } else {
            app_url = (String) params.get("application") + "/";
        }
        //设置登录的账号和密码
        sardine.setCredentials(username, password);
        try {
            // mUrl is set before the first request. If the probe below fails, it keeps the raw url
            // and isLogin is not set.
            mUrl = (String) params.get("url");
            //测试是否能够列出相应的文件和文件夹
            List<DavResource> list = sardine.list(mUrl);
            //是否存在文件夹，存在就不用创建了
            mUrl = mUrl + app_url;
            if (sardine.exists(mUrl)) {

            } else {
                sardine.createDirectory(mUrl);
            }

            // The parent "assets" comes first because WebDAV only creates a collection whose
            // parent already exists.
            List<String> dirs = new ArrayList<>();
            dirs.add("assets");
            dirs.add("assets/" + AssetV2Item.FILE_TYPE.IMAGE.getFileType());
            dirs.add("assets/" + AssetV2Item.FILE_TYPE.MUSIC.getFileType());
            dirs.add("assets/" + AssetV2Item.FILE_TYPE.VIDEO.getFileType());
            dirs.add("assets/" + AssetV2Item.FILE_TYPE.RECORD.getFileType());
            //先新建assets 文件夹
            for (int i = 0; i < dirs.size(); i++) {
                String s = dirs.get(i);
                // The exists check lets login run again against an account that is already set up.
                if (sardine.exists(mUrl + s)) {
                } else {
                    sardine.createDirectory(mUrl + s);
                }
            }

            Log.d(TAG, "list = " + list.toString());
            // Set only after the probe and every folder check have passed.
            isLogin = true;
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onFailed(-1, e.getMessage());
            }
            e.printStackTrace();
        }
    }

    @Override
    public void loginOut(CommonV2Callback callback) {
        //退出登录
        isLogin = false;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void list(AssetV2Item.FILE_TYPE type, CommonV2Callback<List<AssetV2Item>> callback) {
        //列出某个路径下的文件和文件夹
        try {
            List<AssetV2Item> assetItems = null;
            // BACKUP lists the application folder itself. Every other type lists "assets/<type>".
            // Each resulting item is then tagged with the type that was asked for.
            assetItems = list((TextUtils.equals(type.getFileType(), AssetV2Item.FILE_TYPE.BACKUP.getFileType()) ?
                    "" : "assets/" + type.getFileType()));
            for (int i = 0; i < assetItems.size(); i++) {
                assetItems.get(i).setFileType(type);
            }
            if (callback != null) {
                callback.setData(assetItems);
                callback.onSuccess();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailed(-1, e.getMessage());
            }
        }
    }

    @Override
    public void listRoot(CommonV2Callback<List<AssetV2Item>> callback) {
        //列出根目录下面的文件和文件夹
        try {
            List<AssetV2Item> assetItems = list("");
            if (callback != null) {
                callback.setData(assetItems);
                callback.onSuccess();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailed(-1, e.getMessage());
            }
        }
    }


    @Override
    public List<AssetV2Item> list(String path) throws IOException {
        // A null or empty path lists mUrl itself.
        String realCloudPath = mUrl + (TextUtils.isEmpty(path) ? "" : path);
        Log.d(TAG, "list realPath = " + realCloudPath);

        // A depth-1 listing returns the folder and its direct children. Every entry becomes an
        // item, including the folder.
        List<DavResource> list = sardine.list(realCloudPath, 1);
        List<AssetV2Item> assetItems = new ArrayList<>();
        // Only the path part of mUrl is used, because resource paths carry no scheme or host. For
        // example, a base of /dav/notes/ gives "/dav/notes/".
        String basePath = Uri.parse(mUrl).getPath();
        for (int i = 0; i < list.size(); i++) {
            DavResource davResource = list.get(i);
            AssetV2Item assetItem = new AssetV2Item();
            // Entries under assets are stored relative to assets, so
            // "/dav/notes/assets/image/a.png" becomes "image/a.png". Other entries are stored
            // relative to the base, so "/dav/notes/backup.zip" becomes "backup.zip".
            if (davResource.getPath().contains(basePath + "assets/")) {
                assetItem.setCloudPath(davResource.getPath().replace(basePath + "assets/", ""));
            } else {
                assetItem.setCloudPath(davResource.getPath().replace(basePath, ""));
            }
            // Anything read back from the server is treated as already synced.
            assetItem.setCurState(AssetV2Item.SYNC_STATE.SYNC_SUCCESS);
            assetItem.setName(davResource.getName());
            assetItem.setLastModifyTime(davResource.getModified().getTime());
            assetItems.add(assetItem);
        }
        return assetItems;
    }


    @Override
    public void exist(AssetV2Item assetItem, CommonV2Callback<Boolean> callback) {
        //查看远程仓库是否存在文件
        try {
            // exist, upload, download and delete all build the remote path the same way: mUrl,
            // then getMiddlePath, then the item's cloud path.
            String realCloudPath = mUrl + getMiddlePath(assetItem) + assetItem.getCloudPath();
            Log.d(TAG, "exist realPath = " + realCloudPath);

            boolean isExist = sardine.exists(realCloudPath);
            if (callback != null) {
                callback.setData(isExist);
                callback.onSuccess();
            }

        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailed(-1, e.getMessage());
            }
        }
    }


    @Override
    public void upload(AssetV2Item assetItem, CommonV2Callback callback) {
        //上传一个文件到指定目录
        String realCloudPath = mUrl + getMiddlePath(assetItem) + assetItem.getCloudPath();
        Log.d(TAG, "realCloudPath realCloudPath = " + realCloudPath);

        try {
            // The whole local file is sent with a generic binary content type. A PUT replaces any
            // file already at that path.
            sardine.put(realCloudPath, new File(assetItem.getLocalPath()), "application/octet-stream");
            if (callback != null) {
                callback.onSuccess();
            }

        } catch (IOException e) {
            if (callback != null) {
                callback.onFailed(-1, e.getMessage());
            }
            e.printStackTrace();
        }
    }

    @Override
    public void download(AssetV2Item assetItem, CommonV2Callback callback) {
        //clound --> local ，将这个文件从远程目录拉取到本地
        String realCloudPath = mUrl + getMiddlePath(assetItem) + assetItem.getCloudPath();
        Log.d(TAG, "download realCloudPath = " + realCloudPath);

        try {
            // The remote stream is opened first, so a remote failure throws before anything on
            // local disk is touched.
            InputStream inputStream = sardine.get(realCloudPath);
            //本地文件不一定存在
            File file = new File(assetItem.getLocalPath());
            // A new file is created only when none exists. An existing file is truncated and
            // overwritten by the copy below.
            if (!file.exists()) {
                CloudV2Api.confirmParent(assetItem.getLocalPath());
                boolean newFile = file.createNewFile();
                if (!newFile) {
                    callback.onFailed(-2, "创建文件失败");
                    return;
                }
            }
            FileUtil.inputstreamtofile(inputStream, file);
            if (callback != null) {
                callback.onSuccess();
            }

        } catch (IOException e) {
            if (callback != null) {
                callback.onFailed(-1, e.getMessage());
            }
            e.printStackTrace();
        }

    }

    @Override
    public void delete(AssetV2Item assetItem, CommonV2Callback callback) {
        //删除一个文件或者文件夹,不需要判断文件是否存在
        try {
            String realCloudPath = mUrl + getMiddlePath(assetItem) + assetItem.getCloudPath();
            // Failures such as a missing remote resource come back as IOException and go to
            // onFailed(-1).
            sardine.delete(realCloudPath);
            Log.d(TAG, "exist realPath = " + realCloudPath);
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailed(-1, e.getMessage());
            }
        }
    }

    @Override
    public void rename(AssetV2Item assetItem, String to, CommonV2Callback<AssetV2Item> callback) {
        //修改名称只需要1.调用远程仓库的api，2.将本地的缓存置换一下名称
        try {
            String wrapCloudPath = getWrapCloudPath(assetItem);
            // lastIndexOf replaces the last occurrence of the name, which avoids matching the same
            // text in a parent folder. For example, "image/a.png" renamed from "a.png" to "b.png"
            // becomes "image/b.png". If the name is not found, the path stays the same.
            int nameIndex = wrapCloudPath.lastIndexOf(assetItem.getName());
            String renameCloud = nameIndex < 0 ? wrapCloudPath : wrapCloudPath.substring(0, nameIndex) + to
                    + wrapCloudPath.substring(nameIndex + assetItem.getName().length());
            Log.d(TAG, "rename before = " + getWrapCloudPath(assetItem) + "   after = " + renameCloud);
            //远程改名
            sardine.move(mUrl + getWrapCloudPath(assetItem), mUrl + renameCloud);
            //本地改名
            renameLocal(assetItem, to);
            if (callback != null) {
                // The callback receives the same item, already updated by renameLocal.
                callback.setData(assetItem);
                callback.onSuccess();
            }
        } catch (IOException e) {
            e.printStackTrace();

            if (callback != null) {
                callback.onFailed(-1, e.getMessage());
            }
        }
    }

}
