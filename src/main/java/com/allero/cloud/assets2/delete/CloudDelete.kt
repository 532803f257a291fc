/*
 * Deletes assets through CloudV3Manager. A path is first converted to an AssetV2Item, and both
 * overloads return the Flow<CloudStatus> that CloudV3Manager.delete produces.
 */
package com.allero.cloud.assets2.delete

import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.asset3.CloudV3Manager
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.database.DBAssetOperatorImpl
import java.io.File
import kotlinx.coroutines.flow.Flow

class CloudDelete : DeleteApi {


    /**
     * Removes the local file, then its database record. File.delete returns false rather than
     * throwing when the file is absent, and that result is ignored.
     */
    private fun deleteDirtyRecord(assetItem: AssetV2Item) {
        /**
         * 删除脏数据
         * 1. 删除本地文件
         * 2. 删除本地记录
         */
        val file = File(assetItem.localPath)
        file.delete()
        DBAssetOperatorImpl().delete(assetItem)
    }

    override fun delete(path: String): Flow<CloudStatus> {
        val assetItem = AssetV2Item.convert(File(path))
        return delete(assetItem)
    }

    override fun delete(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return CloudV3Manager.delete(assetV2Item)
    }

}
