/*
 * Routes cloud storage operations through one shared instance to whichever CloudV2Api was last
 * installed by init or switchCloud. Most operations are handed to an eight-thread pool and report
 * back only through the CommonV2Callback passed in, so callers must not expect results on their
 * own thread or in submission order. loginOut and the query methods instead call the api directly
 * on the caller's thread. init or switchCloud has to run before any other call, because every
 * method dereferences the current api.
 */
package com.allero.cloud.assets2;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class CloudV2Manager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null, and the private
     * constructor keeps it the only instance.
     */
    private static final CloudV2Manager INSTANCE = new CloudV2Manager();

    private Context mContext;

    private CloudV2Api mCloudApi;
    /**
     * Returned as-is by getCloudV2ApiMap, so callers read and write this same HashMap. Nothing in
     * this class puts entries into it.
     */
    private Map<String, CloudV2Api> mCloudV2ApiMap = new HashMap<>();


    /**
     * The core size is eight, so up to eight queued operations run at once. An upload and a delete
     * submitted back to back can therefore finish in either order.
     */
    public ScheduledExecutorService executorServiceSave = new ScheduledThreadPoolExecutor(8);

    private CloudV2Manager() {
    }

    public static CloudV2Manager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, CloudV2Api cloudV2Api) {
        this.mContext = context;
        this.mCloudApi = cloudV2Api;
    }


    public void login(HashMap<String, Object> params, CommonV2Callback commonV2Callback) {
        // mCloudApi is read when the task runs, not when it is queued, so a switchCloud in between
        // sends this login to the new api. If it is still null, the NullPointerException is thrown
        // on the pool thread and the callback is never called.
        executorServiceSave.execute(new Runnable() {
            @Override
            public void run() {
                mCloudApi.login(params, commonV2Callback);
            }
        });

    }

    /** 仓库中是否存在
     *
     * @param item
     * @param commonV2Callback
     */
    public void exist(AssetV2Item item, CommonV2Callback commonV2Callback) {
        executorServiceSave.execute(new Runnable() {
            @Override
            public void run() {
                mCloudApi.exist(item, commonV2Callback);

            }
        });
    }

    /** 退出登录
     *
     * @param commonV2Callback
     */
    public void loginOut(CommonV2Callback commonV2Callback) {
        // Runs on the caller's thread, unlike the other callback-based operations.
        mCloudApi.loginOut(commonV2Callback);

    }

    /** 从云端删除
     *
     * @param item
     * @param commonV2Callback
     */
    public void delete(AssetV2Item item, CommonV2Callback commonV2Callback) {
        executorServiceSave.execute(new Runnable() {
            @Override
            public void run() {
                mCloudApi.delete(item, commonV2Callback);
            }
        });
    }

    /** 列表 根目录下
     *
     * @param commonV2Callback
     */
    public void listRoot(CommonV2Callback<List<AssetV2Item>> commonV2Callback) {
        executorServiceSave.execute(new Runnable() {
            @Override
            public void run() {
                mCloudApi.listRoot(commonV2Callback);
            }
        });

    }

    /** 仓库列表，所有
     *
     * @param fileType
     * @param commonV2Callback
     */
    public void list(AssetV2Item.FILE_TYPE fileType, CommonV2Callback<List<AssetV2Item>> commonV2Callback) {
        executorServiceSave.execute(new Runnable() {
            @Override
            public void run() {
                mCloudApi.list(fileType, commonV2Callback);
            }
        });

    }

    public void upload(AssetV2Item item, CommonV2Callback commonV2Callback) {
        executorServiceSave.execute(new Runnable() {
            @Override
            public void run() {
                mCloudApi.upload(item, commonV2Callback);
            }
        });

    }

    /** 获取用户信息
     *
     * @return
     */
    public CloudV2UserInfo getUserInfo() {
        return mCloudApi.getUserInfo();
    }

    public boolean isInit() {
        return mCloudApi.isInit();
    }


    public boolean isLogin() {
        return mCloudApi.isLogin();
    }

    /** 重命名
     *
     * @param item
     * @param newName
     * @param commonV2Callback
     */
    public void rename(AssetV2Item item, String newName, CommonV2Callback<AssetV2Item> commonV2Callback) {
        executorServiceSave.execute(new Runnable() {
            @Override
            public void run() {
                mCloudApi.rename(item, newName, commonV2Callback);
            }
        });


    }

    /** 全路径，包括云端上层目录
     *
     * @param item
     * @return
     */
    public String getWrapCloudPath(AssetV2Item item) {
        return mCloudApi.getWrapCloudPath(item);
    }

    /** 下载
     *
     * @param item
     * @param commonV2Callback
     */
    public void download(AssetV2Item item, CommonV2Callback commonV2Callback) {
        executorServiceSave.execute(new Runnable() {
            @Override
            public void run() {
                mCloudApi.download(item, commonV2Callback);
            }
        });

    }

    public void switchCloud(CloudV2Api cloudApi){
        this.mCloudApi = cloudApi;
    }

    public Map<String, CloudV2Api> getCloudV2ApiMap() {
        return mCloudV2ApiMap;
    }
}
