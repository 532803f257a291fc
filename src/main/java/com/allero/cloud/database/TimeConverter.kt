package com.allero.cloud.database

import androidx.room.TypeConverter
import com.allero.cloud.assets2.AssetV2Item
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converters of the asset table: the file type as its folder name, the sync state as the
 * numbers AssetDao's SQL uses (1 not synced, 3 synced), extra as JSON.
 */
class TimeConverter {

    @TypeConverter
    fun fileTypeToString(fileType: AssetV2Item.FILE_TYPE?): String? = fileType?.fileType

    @TypeConverter
    fun stringToFileType(value: String?): AssetV2Item.FILE_TYPE = AssetV2Item.FILE_TYPE.getFileTypeByString(value)

    @TypeConverter
    fun syncStateToInt(state: AssetV2Item.SYNC_STATE?): Int = when (state) {
        AssetV2Item.SYNC_STATE.SYNC_FAILED -> 2
        AssetV2Item.SYNC_STATE.SYNC_SUCCESS -> 3
        AssetV2Item.SYNC_STATE.SYNCING -> 4
        else -> 1
    }

    @TypeConverter
    fun intToSyncState(value: Int): AssetV2Item.SYNC_STATE = when (value) {
        2 -> AssetV2Item.SYNC_STATE.SYNC_FAILED
        3 -> AssetV2Item.SYNC_STATE.SYNC_SUCCESS
        4 -> AssetV2Item.SYNC_STATE.SYNCING
        else -> AssetV2Item.SYNC_STATE.SYNC_NO
    }

    @TypeConverter
    fun mapToJson(map: HashMap<String, String>?): String = Gson().toJson(map ?: HashMap<String, String>())

    @TypeConverter
    fun jsonToMap(json: String?): HashMap<String, String> =
        Gson().fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type) ?: HashMap()
}
