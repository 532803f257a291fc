/*
 * Uploads the backup JSON file at Chain.backupJsonPath to the fixed cloud path "data.json" and
 * writes the outcome into the chain's ProcessInfo. It builds a fresh AssetV2Item for each call and
 * reads only the first status from the upload flow. Errors reported by the cloud keep their code
 * and message, while thrown exceptions are stored with code -1.
 */
package com.allero.timenote.business.cloud.precessor.backup

import android.util.Log
import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.asset3.CloudV3Manager
import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.business.cloud.bean.ErrorInfo
import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.ProcessState
import com.allero.timenote.business.cloud.precessor.Processor
import kotlinx.coroutines.flow.first

/**
 *
 * 备份data.json文件到云端
 */
class BackupDataJsonToCloudProcessor : Processor {

    override suspend fun process(chain: Chain) {
        // Only localPath and cloudPath are set here, so each call uploads the same local file to
        // the same cloud name.
        val item = AssetV2Item();
        item.localPath = chain.backupJsonPath
        item.cloudPath = "data.json"
        Log.d(TAG, "process chain = $chain")
        try {
            // Handles the first emitted status exactly as BackupAssetProcessor does: Done means
            // SUCCESS, Error means FAIL with its details, and Process means PROCESSING.
            CloudV3Manager.upload(item).first().let {
                when (it) {
                    is CloudStatus.Done<*> -> {
                        chain.processInfo.processState = ProcessState.SUCCESS
                    }
                    is CloudStatus.Error -> {
                        chain.processInfo.processState = ProcessState.FAIL
                        chain.processInfo.errorInfo = ErrorInfo(it.errorCode, it.errorMsg)
                    }
                    is CloudStatus.Process -> {
                        chain.processInfo.processState = ProcessState.PROCESSING
                    }
                }
            }

        } catch (e: Exception) {
            // If the flow completes without emitting, or the upload throws, the step is marked
            // FAIL with code -1 and the exception message, or an empty string when there is none.
            chain.processInfo.processState = ProcessState.FAIL
            chain.processInfo.errorInfo = ErrorInfo(-1, e.message ?: "")
        }

    }

    companion object {
        /**
         * Log lines are tagged with this string, not with the class name.
         */
        const val TAG = "BackupJsonToCloudProcessor"
    }
}
