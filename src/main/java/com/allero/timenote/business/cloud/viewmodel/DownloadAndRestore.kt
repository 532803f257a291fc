/*
 * Downloads a cloud backup asset and lets RestoreCollector restore it, reporting the outcome as
 * events on the given CloudViewModel.
 */
package com.allero.timenote.business.cloud.viewmodel

import com.allero.cloud.asset3.CloudV3Manager
import com.allero.cloud.assets2.AssetV2Item

internal suspend fun downloadAndRestore(assetV2Item: AssetV2Item, viewModel: CloudViewModel) {
    CloudV3Manager.download(assetV2Item).collect(
        RestoreCollector(assetV2Item, viewModel)
    )
}
