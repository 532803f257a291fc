/*
 * Turns the download statuses of a cloud backup into restore results on a CloudViewModel. On
 * completion the backup is restored, assets are rescanned into the database, and a success or
 * failure event is emitted. A download error emits a failure event carrying its code and message.
 */
package com.allero.timenote.business.cloud.viewmodel

import androidx.lifecycle.viewModelScope

import com.allero.basework.util.SpUtil
import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.NoteApp
import com.allero.timenote.business.cloud.event.CloudEvent
import com.allero.timenote.business.cloud.precessor.ProcessState
import com.allero.timenote.business.cloud.precessor.restore.RestoreManager
import com.allero.timenote.utils.ScanUtil

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class RestoreCollector(
    private val assetV2Item: AssetV2Item,
    private val viewModel: CloudViewModel
) : FlowCollector<CloudStatus> {
    override suspend fun emit(value: CloudStatus) {
        when (value) {
            is CloudStatus.Done<*> -> {
                val chain =
                    RestoreManager.restore(NoteApp.instance, assetV2Item)
                // The asset rescan runs after every finished restore, whether or not the chain
                // reports success.
                ScanUtil.scanAssetsToDb()
                // Any state other than SUCCESS counts as a failure, and the chain's error code and
                // message are passed into RestoreFailedEvent.
                when (chain.processInfo.processState) {
                    ProcessState.SUCCESS -> {
                        // The is_first_oss_compat preference is set only when the restore chain
                        // reports SUCCESS.
                        SpUtil.setValue("is_first_oss_compat", true)
                        viewModel._viewEvents.emit(
                            CloudEvent.RestoreSuccessEvent
                        )
                    }
                    else -> viewModel._viewEvents.emit(
                        CloudEvent.RestoreFailedEvent(
                            chain.processInfo.errorInfo.errorCode,
                            chain.processInfo.errorInfo.errorMsg
                        )
                    )

                }
            }
            is CloudStatus.Error -> {
                // Unlike the Done branch, which emits within this collector's coroutine, the error
                // event is emitted from a new coroutine in the view model's scope, so emit returns
                // without waiting for it.
                viewModel.viewModelScope.launch {
                    viewModel._viewEvents.emit(
                        CloudEvent.RestoreFailedEvent(
                            value.errorCode,
                            value.errorMsg
                        )
                    )
                }

            }
            is CloudStatus.Process -> {
            }
        }
    }

}
