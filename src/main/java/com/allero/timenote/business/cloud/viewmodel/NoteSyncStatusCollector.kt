package com.allero.timenote.business.cloud.viewmodel

import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.assets2.AssetV2Item

import kotlinx.coroutines.flow.FlowCollector

/**
 * 笔记同步状态收集器
 */
internal class NoteSyncStatusCollector(
    private val next: () -> Unit,
    private val commonNoteItem: AssetV2Item,
    private val model: CloudViewModel,
    private val failed: (Int, String) -> Unit,
) : FlowCollector<CloudStatus> {

    /**
     * Only Done and Error act. Other statuses are ignored, so neither next nor failed runs for
     * them.
     */
    override suspend fun emit(value: CloudStatus) {
        when (value) {
            is CloudStatus.Done<*> -> {
                // 不存在远程文件
                if (value.data == null) {
                    next.invoke()
                } else {
                    // 远程存在文件，合并数据
                    val item = value.data as AssetV2Item
                    // 保存远程文件extra
                    commonNoteItem.extra = item.extra
                    // The remote extra is copied onto the local item before merging. next and failed
                    // are passed to mergeData rather than called here.
                    model.mergeData(commonNoteItem, next, failed)
                }
            }

            is CloudStatus.Error -> {
                // 文件找不到直接同步
                if (value.errorCode == 404) {
                    // A 404 counts as no remote file, so sync goes on instead of failing.
                    next.invoke()
                } else {
                    failed(value.errorCode, value.errorMsg)
                }
            }

            else -> {}
        }
    }

}
