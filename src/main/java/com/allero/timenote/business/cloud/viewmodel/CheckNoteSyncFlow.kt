/*
 * Requests the remote data.json status from CloudV3Manager and passes every emitted status to a
 * NoteSyncStatusCollector, which decides whether to continue, merge or fail.
 */
package com.allero.timenote.business.cloud.viewmodel

import com.allero.cloud.asset3.CloudV3Manager
import com.allero.cloud.assets2.AssetV2Item

/**
 * 检查笔记同步
 */
internal suspend fun CloudViewModel.checkNoteSyncFlow(
    next: () -> Unit,
    commonNoteItem: AssetV2Item,
    failed: (Int, String) -> Unit
) {
    CloudV3Manager.getFile("", "data.json")
        .collect(NoteSyncStatusCollector(next, commonNoteItem, this, failed))
}
