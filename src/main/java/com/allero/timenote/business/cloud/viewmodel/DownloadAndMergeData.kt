/*
 * Downloads a cloud asset through CloudV3Manager, and MergeDataCollector handles each status,
 * merging the downloaded notes and reporting through next or failed.
 */
package com.allero.timenote.business.cloud.viewmodel

import com.allero.cloud.asset3.CloudV3Manager
import com.allero.cloud.assets2.AssetV2Item

internal suspend fun downloadAndMergeData(commonNoteItem: AssetV2Item,next:() ->Unit, failed: (Int, String) -> Unit) {
    CloudV3Manager.download(
        commonNoteItem
    ).collect(
        MergeDataCollector(
            commonNoteItem,
            next,
            failed
        )
    )
}
