/*
 * Keeps cloud sync settings and timestamps as key-value preferences through SpUtil. Every getter
 * gives a default when its key is unset: -1 for times and true for the first-run and Wi-Fi flags.
 * The last login type is saved as text and parsed back into CloudV3Type.
 */
package com.allero.timenote.business.cloud

import android.text.TextUtils
import com.allero.basework.util.SpUtil
import com.allero.cloud.assets2.CloudV3Type

object CloudProvider {

    private const val LAST_LOGIN_CLOUD_TYPE = "last_login_cloud_type"
    private const val BACKUP_TIME = "backup_time"
    private const val RESTORE_TIME = "restore_time"

    private const val FIRST_SYNC_ASSET = "first_sync_asset"
    private const val FIRST_DELETE_ASSET = "first_delete_asset"

    private const val LAST_DATA_JSON_MODIFY_TIME = "last_data_json_modify_time"

    private const val IS_WIFI_BACKUP = "is_wifi_backup"

    /**
     * The type is saved as text from toString(), and getLastLoginType reads it back with valueOf,
     * so the two must give the same name.
     */
    fun setLastLoginType(cloudType: CloudV3Type) {
        SpUtil.setValue(LAST_LOGIN_CLOUD_TYPE, cloudType.toString())
    }

    /**
     * This writes an empty string rather than removing the key, and getLastLoginType reads an
     * empty string as UNKNOWN.
     */
    fun clearLastLoginType(){
        SpUtil.setValue(LAST_LOGIN_CLOUD_TYPE, "")
    }

    fun isFirstAssetSync(): Boolean {
        // This flag reads true until setFirstAssetSynced stores false, and no code here sets it
        // back to true.
        return SpUtil.getValue(FIRST_SYNC_ASSET, true)
    }

    fun setFirstAssetSynced() {
        SpUtil.setValue(FIRST_SYNC_ASSET, false)
    }

    fun isFirstDeleteAsset(): Boolean {
        return SpUtil.getValue(FIRST_DELETE_ASSET, true)
    }

    fun setFirstAssetDeleted() {
        SpUtil.setValue(FIRST_DELETE_ASSET, false)
    }

    /**
     * 最后同步时间
     */
    fun getLastBackupTime(): Long {
        // -1 means no backup time has been recorded yet.
        return SpUtil.getValue(BACKUP_TIME, -1L)
    }

    /**
     * 刷新最后同步时间
     */
    fun refreshBackupTime() {
        // Stores the wall-clock time in milliseconds at the moment of the call.
        SpUtil.setValue(BACKUP_TIME, System.currentTimeMillis())
    }

    /**
     * 最后恢复数据时间
     */
    fun getLastRestoreTime(): Long {
        return SpUtil.getValue(RESTORE_TIME, -1L)
    }

    /**
     * 刷新最后恢复数据时间
     */
    fun refreshRestoreTime() {
        SpUtil.setValue(RESTORE_TIME, System.currentTimeMillis())
    }

    fun getLastLoginType(): CloudV3Type {
        val lastLoginType =
            SpUtil.getValue(LAST_LOGIN_CLOUD_TYPE, CloudV3Type.UNKNOWN.toString())!!
        return if (TextUtils.isEmpty(lastLoginType)) {
            CloudV3Type.UNKNOWN
        } else {
            // valueOf throws IllegalArgumentException if the stored text does not match any
            // constant name.
            CloudV3Type.valueOf(lastLoginType)
        }
    }

    fun getLastDataJsonModifyTime(): Long {
        return SpUtil.getValue(LAST_DATA_JSON_MODIFY_TIME, -1L)
    }

    fun setLastDataJsonModifyTime(modifyTime: Long) {
        // The value is stored as given, with no check against the current stored time.
        SpUtil.setValue(LAST_DATA_JSON_MODIFY_TIME, modifyTime)
    }

    /**
     * 是否wifi备份
     */
    fun isWifiBackup() : Boolean{
        return SpUtil.getValue(IS_WIFI_BACKUP, true)
    }

    fun setWifiBackup(checked: Boolean) {
        SpUtil.setValue(IS_WIFI_BACKUP, checked)
    }
}
