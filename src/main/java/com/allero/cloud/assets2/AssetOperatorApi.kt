/*
 * Declares save, delete, update and clear-all operations on AssetV2Item records.
 */
package com.allero.cloud.assets2

interface AssetOperatorApi {

    fun save(assetV2Item: AssetV2Item)

    fun delete(assetV2Item: AssetV2Item)

    fun update(assetV2Item: AssetV2Item)

    fun clearAll()
}
