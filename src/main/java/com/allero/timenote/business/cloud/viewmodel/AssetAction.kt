/*
 * Asset requests: load assets, optionally limited to one file type, delete one item, or query what
 * an item belongs to.
 */
package com.allero.timenote.business.cloud.viewmodel

import com.allero.cloud.assets2.AssetV2Item

sealed class AssetAction {

    data class LoadAssetAction(
        var fileType: AssetV2Item.FILE_TYPE? = null,
    ) : AssetAction()

    data class DeleteAction(
        var assetV2Item: AssetV2Item
    ) : AssetAction()


    data class QueryAssetBelongAction(
        var assetV2Item: AssetV2Item
    ) : AssetAction()


}
