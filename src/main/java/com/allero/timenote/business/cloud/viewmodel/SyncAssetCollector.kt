/*
 * Handles the result of listing changed cloud assets. On completion the list goes to the view
 * model, first to sync or upload and then to download assets missing locally. Errors are only
 * logged and progress is ignored.
 */
package com.allero.timenote.business.cloud.viewmodel

import android.util.Log

import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.assets2.AssetV2Item

import kotlinx.coroutines.flow.FlowCollector

internal class SyncAssetCollector(
    private val viewModel: CloudViewModel
) : FlowCollector<CloudStatus> {
    override suspend fun emit(value: CloudStatus) {
        when (value) {
            is CloudStatus.Done<*> -> {
                val changeList = value.data as List<AssetV2Item>
                viewModel.syncOrUpload(changeList)
                viewModel.downloadAssetsNotExist(changeList)
            }
            is CloudStatus.Error -> {
                // No event reaches the view model on error, so this log is the only trace of the
                // failure.
                Log.e("CloudViewModel", "syncAsset error code = ${value.errorCode}  msg = ${value.errorMsg}")
            }
            is CloudStatus.Process -> {

            }
        }
    }
}
