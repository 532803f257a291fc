/*
 * Asset results: the loaded wrapped items, the notes an asset belongs to, and the success or
 * failure of a delete.
 */
package com.allero.timenote.business.cloud.viewmodel

import com.allero.repository.entity.Note
import com.allero.timenote.business.cloud.bean.AssetItemWrap

sealed class AssetEvent {

    data class LoadAssetEvent(var data: List<AssetItemWrap<*>>) : AssetEvent()

    data class QueryAssetBelongEvent(var data: List<Note>) : AssetEvent()

    data class DeleteFailedEvent(
        var errorCode: Int,
        var errorMsg: String?
    ) : AssetEvent()

    /**
     * It carries no data, so one shared instance serves every success.
     */
    object DeleteSuccessEvent : AssetEvent()
}
