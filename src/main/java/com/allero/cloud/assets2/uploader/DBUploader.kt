/*
 * Records an asset as synced in the local database instead of sending it anywhere, and reports the
 * outcome as a flow with one status.
 */
package com.allero.cloud.assets2.uploader

import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.database.DBAssetOperatorImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

class DBUploader : UploadApi {

    val saveApi = DBAssetOperatorImpl()
    override fun upload(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        // The flow is cold, so the state change, the save and Done happen only when it is
        // collected, and again on each collection; if save throws, Done is never emitted.
        return flow<CloudStatus> {
            assetV2Item.curState = AssetV2Item.SYNC_STATE.SYNC_SUCCESS
            saveApi.save(assetV2Item)
            emit(CloudStatus.Done(assetV2Item))
        }
    }

    override fun upload(path: String): Flow<CloudStatus> {
        val file = File(path)
        val assetV2 = AssetV2Item.convert(file)
        return upload(assetV2)
    }
}
