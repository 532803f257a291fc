/*
 * Models one synced asset as a Room entity that is also Serializable. It nests two enums:
 * SYNC_STATE, for the life cycle of an item against the cloud, and FILE_TYPE, which maps file
 * extensions to a category whose lowercase string is also that category's cloud folder name. The
 * convert factories build an item from a java.io.File, deriving its name, local path, modification
 * time, type and cloud path. Callers then move curState as cloud requests start and finish.
 */
package com.allero.cloud.assets2;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

/**
 * One asset with its local path, cloud path and sync state: a row of the cloud database's assets
 * table. AssetsV2Manager stores lists of these as JSON in preferences.
 */
@Entity(tableName = "assets")
public class AssetV2Item implements Serializable {
   /**
    * Room treats 0 as unset and assigns the key on insert, so items built by convert have id 0
    * until they are stored.
    */
   @PrimaryKey(autoGenerate = true)
   private long id;
   /**
    * A path relative to the cloud root; CloudV2Api.getWrapCloudPath adds the "assets/" prefix for
    * media types.
    */
   private String cloudPath;
   /**
    * A new item starts as SYNC_NO; AssetsV2Manager sets SYNCING while a request runs and
    * SYNC_SUCCESS or SYNC_FAILED from its callback.
    */
   private SYNC_STATE curState = SYNC_STATE.SYNC_NO;
   private HashMap<String, String> extra = new HashMap<>();
   /**
    * Stored in a column named "type" instead of the field name.
    */
   @ColumnInfo(name = "type")
   private FILE_TYPE fileType = FILE_TYPE.NONE;
   /** When the item was recorded; the asset lists show the newest first. */
   private long zipTime = System.currentTimeMillis();
   private long size;
   /** An item flagged ignore is never saved to the asset database. */
   private boolean isIgnore;
   /**
    * Stays 0 unless convert copies the file's modification time; AssetsV2Manager.init sorts by
    * this value.
    */
   private long lastModifyTime = 0;
   private String localPath;
   private String name;
   private String syncErrorMsg;

   public enum SYNC_STATE {
      SYNC_NO,
      SYNC_SUCCESS,
      SYNC_FAILED,
      SYNCING
   }

   /**
    * Each constant carries a lowercase string that serves as the cloud folder name and is what
    * AssetsV2Manager compares when matching types.
    */
   public enum FILE_TYPE {
      NONE("none"),
      IMAGE("image"),
      MUSIC("music"),
      VIDEO("video"),
      RECORD("record"),
      BACKUP("backup");
      
      String fileType;

      private FILE_TYPE(String fileType) {
         this.fileType = fileType;
      }

      public String getFileType() {
         return this.fileType;
      }

      /**
       * Enum constants are singletons, so this changes the string for every item of that type and
       * for getFileTypeByString as well.
       */
      public void setFileType(String fileType) {
         this.fileType = fileType;
      }

      /**
       * Reverse lookup by exact, case-sensitive match: "backup" gives BACKUP, but "Image", null or
       * an unknown string gives NONE. This is the only way to reach RECORD or BACKUP by string,
       * because getFileType(ext) never returns them.
       */
      public static FILE_TYPE getFileTypeByString(String string) {
         if (TextUtils.equals(string, IMAGE.fileType)) {
            return IMAGE;
         }
         if (TextUtils.equals(string, MUSIC.fileType)) {
            return MUSIC;
         }
         if (TextUtils.equals(string, VIDEO.fileType)) {
            return VIDEO;
         }
         if (TextUtils.equals(string, RECORD.fileType)) {
            return RECORD;
         }
         if (TextUtils.equals(string, BACKUP.fileType)) {
            return BACKUP;
         }
         return NONE;
      }

      /**
       * The type of a file extension, in any case: "JPG" gives IMAGE; an unknown or empty one
       * gives NONE.
       */
      public static FILE_TYPE getFileType(String ext) {
         // ext must not be null, because toLowerCase would throw. Locale.ROOT keeps the
         // lowercasing the same on every device locale, so "JPG" always matches "jpg".
         switch (ext.toLowerCase(Locale.ROOT)) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp": case "heic":
               return IMAGE;
            case "mp3": case "wav": case "aac": case "m4a": case "amr": case "flac": case "ogg":
               return MUSIC;
            case "mp4": case "3gp": case "mkv": case "mov": case "avi": case "webm":
               return VIDEO;
            default:
               return NONE;
         }
      }

      /**
       * The assets folder for a file extension: "jpg" gives "image".
       */
      public static String getPath(String ext) {
         // An unknown extension gives "none", so such files map to a "none" folder instead of
         // failing.
         return getFileType(ext).getFileType();
      }
   }

   public long getId() {
      return id;
   }

   public void setId(long id) {
      this.id = id;
   }

   public long getZipTime() {
      return zipTime;
   }

   public void setZipTime(long zipTime) {
      this.zipTime = zipTime;
   }

   public long getSize() {
      return size;
   }

   public void setSize(long size) {
      this.size = size;
   }

   public boolean isIgnore() {
      return isIgnore;
   }

   public void setIgnore(boolean ignore) {
      isIgnore = ignore;
   }

   public String getSyncErrorMsg() {
      return syncErrorMsg;
   }

   public void setSyncErrorMsg(String syncErrorMsg) {
      this.syncErrorMsg = syncErrorMsg;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getLocalPath() {
      return this.localPath;
   }

   public void setLocalPath(String localPath) {
      this.localPath = localPath;
   }

   public String getCloudPath() {
      return this.cloudPath;
   }

   public void setCloudPath(String cloudPath) {
      this.cloudPath = cloudPath;
   }

   public long getLastModifyTime() {
      return this.lastModifyTime;
   }

   public void setLastModifyTime(long lastModifyTime) {
      this.lastModifyTime = lastModifyTime;
   }

   public FILE_TYPE getFileType() {
      return this.fileType;
   }

   public void setFileType(FILE_TYPE fileType) {
      this.fileType = fileType;
   }

   public HashMap<String, String> getExtra() {
      return this.extra;
   }

   public void setExtra(HashMap<String, String> extra) {
      this.extra = extra;
   }

   public SYNC_STATE getCurState() {
      return this.curState;
   }

   public void setCurState(SYNC_STATE curState) {
      this.curState = curState;
   }

   /**
    * Copies the modification time, path and name; the cloud path is "assets/<name>" and the type
    * comes from the extension, so "a.JPG" gives "assets/a.JPG" and IMAGE.
    */
   public static AssetV2Item convert(File file) {
      AssetV2Item item = new AssetV2Item();
      item.setLastModifyTime(file.lastModified());
      item.setLocalPath(file.getPath());
      item.setName(file.getName());
      item.setCloudPath("assets/" + file.getName());
      // Only the text after the last dot counts: "a.tar.gz" gives "gz" and NONE, a name with no
      // dot gives "" and NONE, and ".jpg" gives "jpg" and IMAGE.
      int dot = file.getName().lastIndexOf('.');
      item.setFileType(FILE_TYPE.getFileType(dot < 0 ? "" : file.getName().substring(dot + 1)));
      return item;
   }

   /**
    * Overrides the derived type and rebuilds the cloud path from the given type with the platform
    * separator. For example, IMAGE and "a.jpg" give "image/a.jpg" on Android.
    */
   public static AssetV2Item convert(File file, FILE_TYPE fileType) {
      AssetV2Item item = convert(file);
      item.setFileType(fileType);
      item.setCloudPath(fileType.getFileType() + File.separator + file.getName());
      return item;
   }

   /**
    * Leaves out id, size, extra, zipTime and the ignore flag.
    */
   @Override
   public String toString() {
      return "AssetV2Item{syncErrorMsg='" + this.syncErrorMsg + '\'' + ", name='" + this.name + '\'' + ", curState=" + this.curState + ", fileType=" + this.fileType + ", localPath='" + this.localPath + '\'' + ", cloudPath='" + this.cloudPath + '\'' + ", lastModifyTime=" + this.lastModifyTime + '}';
   }
}
