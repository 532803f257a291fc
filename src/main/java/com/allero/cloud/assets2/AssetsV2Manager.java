/*
 * Process-wide singleton that keeps the in-memory list of local assets, persists it as JSON in the
 * "assets" SharedPreferences file, and runs cloud operations through CloudV2Manager, updating each
 * item's SYNC_STATE from the callbacks. init must run before save, because init creates the
 * preferences handle. Changes to the list are written out only when save is called. checkSyncState
 * starts one cloud listing per media type and joins the results with a shared counter, marking
 * local items whose name and type appear in the cloud as synced.
 */
package com.allero.cloud.assets2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.allero.cloud.assets2.AssetV2Item.FILE_TYPE;
import com.allero.cloud.assets2.AssetV2Item.SYNC_STATE;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AssetsV2Manager {
   public static final String TAG = AssetsV2Manager.class.getSimpleName();
   private static final AssetsV2Manager INSTANCE = new AssetsV2Manager();
   /**
    * The number of listings checkSyncState starts; the join fires when the counter reaches this
    * value, so it has to match the number of list calls there.
    */
   private static final int MAX_SYNC_TYPE = 4;
   /**
    * Kept newest first: init sorts it that way and addAsset inserts at index 0.
    */
   private List<AssetV2Item> mAllItem = new ArrayList();
   /**
    * Collects the cloud items from every listing of the current sync check; this is the data
    * handed to the sync callback.
    */
   private List<AssetV2Item> mCloudList = new ArrayList();
   private CommonV2Callback mDownloadCallback;
   private SharedPreferences mSharedPreferences;
   /**
    * Counts finished listings, failed ones included, so the join completes even when a type has no
    * folder.
    */
   private int mSyncCount = 0;
   private CommonV2Callback mSyncCallback;

   public static AssetsV2Manager getInstance() {
      return INSTANCE;
   }

   private AssetsV2Manager() {
   }

   /**
    * With no stored JSON, the list stays empty. Otherwise the TypeToken keeps the AssetV2Item
    * element type, so Gson builds items instead of maps. The list is then sorted by descending
    * modification time, so times 100, 300, 200 come out as 300, 200, 100.
    */
   public void init(Context context) {
      this.mSharedPreferences = context.getSharedPreferences("assets", Context.MODE_PRIVATE);
      String all = this.mSharedPreferences.getString("all_local_assets", "");
      if (!TextUtils.isEmpty(all)) {
         this.mAllItem = (List) new Gson().fromJson(all, new TypeToken<List<AssetV2Item>>() {
         }.getType());
         // newest first
         Collections.sort(this.mAllItem, new Comparator<AssetV2Item>() {
            public int compare(AssetV2Item item1, AssetV2Item item2) {
               return Long.compare(item2.getLastModifyTime(), item1.getLastModifyTime());
            }
         });
      }
   }

   public List<AssetV2Item> getAllItem() {
      return this.mAllItem;
   }

   /**
    * apply writes in the background; calling save before init throws, because the preferences
    * handle is still null.
    */
   public void save() {
      this.mSharedPreferences.edit().putString("all_local_assets", new Gson().toJson(this.mAllItem)).apply();
   }

   /**
    * The item joins the front of the list at once, before any upload result, and is not persisted
    * until save runs. When toCloud is false, the callback receives the item synchronously.
    */
   public void addAsset(AssetV2Item assetV2Item, boolean toCloud, CommonV2Callback<AssetV2Item> callback) {
      this.mAllItem.add(0, assetV2Item);
      if (!toCloud) {
         // Any state but SYNC_SUCCESS, such as SYNC_FAILED from an earlier attempt or SYNCING,
         // resets to SYNC_NO.
         assetV2Item.setCurState(assetV2Item.getCurState() != SYNC_STATE.SYNC_SUCCESS ? SYNC_STATE.SYNC_NO : SYNC_STATE.SYNC_SUCCESS);
         if (callback != null) {
            callback.setData(assetV2Item);
            callback.onSuccess();
            return;
         }
         return;
      }
      assetV2Item.setCurState(SYNC_STATE.SYNCING);
      // A failed upload leaves the item in the list marked SYNC_FAILED; only a success hands the
      // item to the callback.
      CloudV2Manager.getInstance().upload(assetV2Item, new CommonV2Callback() {
         public void onFailed(int errorCode, String errorMsg) {
            assetV2Item.setCurState(SYNC_STATE.SYNC_FAILED);
            if (callback != null) {
               callback.onFailed(errorCode, errorMsg);
            }
         }

         public void onSuccess() {
            assetV2Item.setCurState(SYNC_STATE.SYNC_SUCCESS);
            if (callback != null) {
               callback.setData(assetV2Item);
               callback.onSuccess();
            }
         }
      });
   }

   /**
    * The item leaves the list before the cloud result is known, so after a failed cloud delete it
    * is already gone locally, although marked SYNC_FAILED. The class does not override equals, so
    * removal matches by identity.
    */
   public void removeAsset(AssetV2Item assetV2Item, boolean fromCloud, CommonV2Callback callback) {
      this.mAllItem.remove(assetV2Item);
      if (!fromCloud) {
         if (callback != null) {
            callback.onSuccess();
         }
         return;
      }
      assetV2Item.setCurState(SYNC_STATE.SYNCING);
      CloudV2Manager.getInstance().delete(assetV2Item, new CommonV2Callback() {
         public void onFailed(int errorCode, String errorMsg) {
            assetV2Item.setCurState(SYNC_STATE.SYNC_FAILED);
            if (callback != null) {
               callback.onFailed(errorCode, errorMsg);
            }
         }

         public void onSuccess() {
            assetV2Item.setCurState(SYNC_STATE.SYNC_SUCCESS);
            if (callback != null) {
               callback.onSuccess();
            }
         }
      });
   }

   /**
    * Deletes only the cloud copy and keeps the item in the list; on success the item returns to
    * SYNC_NO, meaning it exists only locally.
    */
   public void justRemoveCloud(AssetV2Item assetV2Item, CommonV2Callback callback) {
      assetV2Item.setCurState(SYNC_STATE.SYNCING);
      CloudV2Manager.getInstance().delete(assetV2Item, new CommonV2Callback() {
         public void onFailed(int errorCode, String errorMsg) {
            assetV2Item.setCurState(SYNC_STATE.SYNC_FAILED);
            if (callback != null) {
               callback.onFailed(errorCode, errorMsg);
            }
         }

         public void onSuccess() {
            assetV2Item.setCurState(SYNC_STATE.SYNC_NO);
            if (callback != null) {
               callback.onSuccess();
            }
         }
      });
   }

   /**
    * Works like addAsset with toCloud set, but the item must already be tracked; the callback gets
    * no data on success.
    */
   public void justUploadCloud(AssetV2Item assetV2Item, CommonV2Callback callback) {
      assetV2Item.setCurState(SYNC_STATE.SYNCING);
      CloudV2Manager.getInstance().upload(assetV2Item, new CommonV2Callback() {
         public void onFailed(int errorCode, String errorMsg) {
            assetV2Item.setCurState(SYNC_STATE.SYNC_FAILED);
            if (callback != null) {
               callback.onFailed(errorCode, errorMsg);
            }
         }

         public void onSuccess() {
            assetV2Item.setCurState(SYNC_STATE.SYNC_SUCCESS);
            if (callback != null) {
               callback.onSuccess();
            }
         }
      });
   }

   public void list(FILE_TYPE type, CommonV2Callback<List<AssetV2Item>> callback) {
      CloudV2Manager.getInstance().list(type, callback);
   }

   public void listRoot(CommonV2Callback<List<AssetV2Item>> callback) {
      CloudV2Manager.getInstance().listRoot(callback);
   }

   /**
    * Passes the callback straight through, so unlike justUploadCloud, no sync state changes here.
    */
   public void backup(AssetV2Item assetV2Item, CommonV2Callback callback) {
      CloudV2Manager.getInstance().upload(assetV2Item, callback);
   }

   public void download(AssetV2Item assetV2Item, CommonV2Callback<AssetV2Item> callback) {
      CloudV2Manager.getInstance().download(assetV2Item, callback);
   }

   public void exist(AssetV2Item assetV2Item, CommonV2Callback callback) {
      CloudV2Manager.getInstance().exist(assetV2Item, callback);
   }

   public void rename(AssetV2Item assetV2Item, String newName, CommonV2Callback<AssetV2Item> callback) {
      CloudV2Manager.getInstance().rename(assetV2Item, newName, callback);
   }

   /**
    * Resets the shared counter and cloud list and stores the callback; fails at once with code -1
    * unless the backend is both initialised and logged in. The four listings may finish in any
    * order, and this state is shared across calls, so only one check at a time gets a clean count.
    */
   public void checkSyncState(CommonV2Callback callback) {
      this.mSyncCount = 0;
      this.mCloudList.clear();
      this.mSyncCallback = callback;
      if (CloudV2Manager.getInstance().isInit() && CloudV2Manager.getInstance().isLogin()) {
         CloudV2Manager.getInstance().list(FILE_TYPE.IMAGE, getSyncCallback(FILE_TYPE.IMAGE));
         CloudV2Manager.getInstance().list(FILE_TYPE.MUSIC, getSyncCallback(FILE_TYPE.MUSIC));
         CloudV2Manager.getInstance().list(FILE_TYPE.VIDEO, getSyncCallback(FILE_TYPE.VIDEO));
         CloudV2Manager.getInstance().list(FILE_TYPE.RECORD, getSyncCallback(FILE_TYPE.RECORD));
      } else if (callback != null) {
         callback.onFailed(-1, "没有登录");
      }
   }

   /**
    * On success, every local item whose name and type string both equal a cloud item's becomes
    * SYNC_SUCCESS; for example, a cloud IMAGE "a.jpg" marks a local IMAGE "a.jpg" but not a local
    * MUSIC "a.jpg". Items with no match keep their current state.
    */
   public CommonV2Callback<List<AssetV2Item>> getSyncCallback(final FILE_TYPE file_type) {
      return new CommonV2Callback<List<AssetV2Item>>() {
         public void onSuccess() {
            AssetsV2Manager.this.mCloudList.addAll(this.data);
            for (int i = 0; i < this.data.size(); i++) {
               AssetV2Item cloudItem = this.data.get(i);
               for (int j = 0; j < AssetsV2Manager.this.mAllItem.size(); j++) {
                  AssetV2Item localItem = AssetsV2Manager.this.getAllItem().get(j);
                  // Compares every cloud item with every local item, so duplicates of one name are
                  // all marked.
                  if (TextUtils.equals(cloudItem.getName(), localItem.getName()) && TextUtils.equals(cloudItem.getFileType().getFileType(), localItem.getFileType().getFileType())) {
                     Log.d(AssetsV2Manager.TAG, "SYNC_SUCCESS = " + cloudItem.getName());
                     localItem.setCurState(SYNC_STATE.SYNC_SUCCESS);
                  }
               }
            }
            AssetsV2Manager.this.mSyncCount++;
            // On the fourth completion, the caller gets the combined cloud list; with no callback
            // stored, the result is dropped.
            if (MAX_SYNC_TYPE == AssetsV2Manager.this.mSyncCount && AssetsV2Manager.this.mSyncCallback != null) {
               AssetsV2Manager.this.mSyncCallback.setData(AssetsV2Manager.this.mCloudList);
               AssetsV2Manager.this.mSyncCallback.onSuccess();
            }
         }

         public void onFailed(int errorCode, String errorMsg) {
            Log.d(AssetsV2Manager.TAG, "fileType = " + file_type.getFileType() + "errorCode = " + errorCode + " errorMsg = " + errorMsg);
            // A failure message containing "404" is taken as nothing of that type being in the
            // cloud, so every local item of the type returns to SYNC_NO. Other failures leave
            // states as they are, and a null errorMsg would throw here.
            if (errorMsg.contains("404")) {
               for (int index = 0; index < AssetsV2Manager.this.mAllItem.size(); index++) {
                  AssetV2Item assetV2Item = AssetsV2Manager.this.mAllItem.get(index);
                  if (assetV2Item.getFileType() == file_type) {
                     assetV2Item.setCurState(SYNC_STATE.SYNC_NO);
                  }
               }
            }
            // A failed listing still counts, so the final report is onSuccess with whatever the
            // other listings collected.
            AssetsV2Manager.this.mSyncCount++;
            if (MAX_SYNC_TYPE == AssetsV2Manager.this.mSyncCount && AssetsV2Manager.this.mSyncCallback != null) {
               AssetsV2Manager.this.mSyncCallback.setData(AssetsV2Manager.this.mCloudList);
               AssetsV2Manager.this.mSyncCallback.onSuccess();
            }
         }
      };
   }

   /**
    * Returns a new list, in input order, with the items whose type string matches; the input list
    * is not changed.
    */
   public List<AssetV2Item> getList(List<AssetV2Item> list, FILE_TYPE fileType) {
      List<AssetV2Item> targetList = new ArrayList<>();
      for (int i = 0; i < list.size(); i++) {
         AssetV2Item item = list.get(i);
         if (TextUtils.equals(item.getFileType().getFileType(), fileType.getFileType())) {
            targetList.add(item);
         }
      }
      return targetList;
   }
}
