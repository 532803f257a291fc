/*
 * Deletes an asset's record through DBAssetOperatorImpl and reports completion as a single
 * Done(true) status, without contacting a cloud.
 */
package com.allero.cloud.assets2.delete

import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.assets2.AssetOperatorApi
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.database.DBAssetOperatorImpl
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LocalDelete: DeleteApi {
    private val assetOperatorApi: AssetOperatorApi = DBAssetOperatorImpl()

    override fun delete(path: String): Flow<CloudStatus> {
        val assetItem = AssetV2Item.convert(File(path))
        return delete(assetItem)

    }

    /**
     * The flow is cold: the record is removed only when the flow is collected, and each collection
     * repeats the delete before emitting Done(true).
     */
    override fun delete(assetV2Item: AssetV2Item): Flow<CloudStatus> = flow {
        assetOperatorApi.delete(assetV2Item)
        emit(CloudStatus.Done(true))

    }
}
