/*
 * Sends an asset to cloud storage by handing it to CloudV3Manager and returning its status flow;
 * the path overload first builds an AssetV2Item from the file.
 */
package com.allero.cloud.assets2.uploader

import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.asset3.CloudV3Manager
import com.allero.cloud.assets2.AssetV2Item
import kotlinx.coroutines.flow.Flow
import java.io.File

class CloudUploader : UploadApi {

    companion object {
        const val TAG = "CloudUploader"
    }

    override fun upload(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return CloudV3Manager.upload(assetV2Item)
    }

    override fun upload(path: String): Flow<CloudStatus> {
        val file = File(path)
        val assetV2 = AssetV2Item.convert(file)
        return upload(assetV2)
    }
}
