/*
 * Contract for deleting an asset by file path or by item, with progress reported as a Flow of
 * CloudStatus values.
 */
package com.allero.cloud.assets2.delete

import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.assets2.AssetV2Item
import kotlinx.coroutines.flow.Flow

interface DeleteApi {

    fun delete(path: String): Flow<CloudStatus>

    fun delete(assetV2Item: AssetV2Item): Flow<CloudStatus>
}
