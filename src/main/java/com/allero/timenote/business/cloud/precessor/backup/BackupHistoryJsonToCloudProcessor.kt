/*
 * Uploads the same backup JSON at Chain.backupJsonPath a second time, under a cloud name returned
 * by FileUtil.generateNoteJsonNameV2() instead of a fixed one. The steps match
 * BackupDataJsonToCloudProcessor: build an item, upload it, read the first status and map it onto
 * the chain's ProcessInfo. Because only the cloud name differs, the local JSON file must already
 * exist before either step runs.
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
import com.allero.timenote.utils.FileUtil
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.flow.first

/**
 *
 * 备份data.json文件到云端
 */
class BackupHistoryJsonToCloudProcessor : Processor {

    val blockingQueue = LinkedBlockingQueue<String>()
    override suspend fun process(chain: Chain) {
        val item = AssetV2Item();
        item.localPath = chain.backupJsonPath
        // The name is fetched once per call, so each call to process asks FileUtil for its own
        // cloud name.
        item.cloudPath = FileUtil.generateNoteJsonNameV2()
        Log.d(TAG, "process chain = $chain")
        try {
            // Done sets SUCCESS and leaves errorInfo untouched, Error sets FAIL with the cloud's
            // code and message, and Process sets PROCESSING.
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
            // Thrown exceptions, including a flow that ends without emitting, are stored as FAIL
            // with code -1.
            chain.processInfo.processState = ProcessState.FAIL
            chain.processInfo.errorInfo = ErrorInfo(-1, e.message ?: "")
        }

    }

    companion object {
        const val TAG = "BackupHistoryJsonToCloudProcessor"
    }
}
