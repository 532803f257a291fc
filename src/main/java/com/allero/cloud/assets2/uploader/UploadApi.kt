/*
 * Common contract for uploaders: each takes an item or a file path and returns a flow of
 * CloudStatus updates.
 */
package com.allero.cloud.assets2.uploader

import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.assets2.AssetV2Item
import kotlinx.coroutines.flow.Flow

interface UploadApi {

    fun upload(assetV2Item: AssetV2Item): Flow<CloudStatus>

    fun upload(path: String): Flow<CloudStatus>
}
