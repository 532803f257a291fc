/*
 * Uploads the single asset held in Chain.assetItem through CloudV3Manager and records the result
 * in the chain's shared ProcessInfo. The caller must set assetItem before calling process. Only
 * the first status that the upload flow emits is read, so the step reports whatever that one
 * status says rather than waiting for a final one.
 */
package com.allero.timenote.business.cloud.precessor.backup

import android.util.Log
import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.asset3.CloudV3Manager
import com.allero.timenote.business.cloud.bean.ErrorInfo
import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.ProcessState
import com.allero.timenote.business.cloud.precessor.Processor
import kotlinx.coroutines.flow.first

/**
 * 备份附件
 */
class BackupAssetProcessor : Processor {

    companion object {
        const val TAG = "BackupAssetProcessor"
    }

    override suspend fun process(chain: Chain) {
        // A null assetItem throws here, before the try block, so it reaches the caller instead of
        // being recorded as FAIL.
        val assetItem = chain.assetItem!!
        Log.d(TAG, "process localPath ${assetItem?.localPath} => ${assetItem?.cloudPath}")
        try {
            // first() reads one emission and stops collecting; it throws if the flow ends without
            // emitting, and the catch below turns that into FAIL.
            CloudV3Manager.upload(assetItem).first().let {
                when (it) {
                    is CloudStatus.Done<*> -> {
                        Log.d(TAG, "${assetItem.name} success")
                        // Only the state is changed, so errorInfo keeps any value that an earlier
                        // step left.
                        chain.processInfo.processState = ProcessState.SUCCESS
                    }
                    is CloudStatus.Error -> {
                        Log.e(
                            TAG,
                            "${assetItem.name} failed code = ${it.errorCode} msg = ${it.errorMsg}"
                        )
                        chain.processInfo.processState = ProcessState.FAIL
                        chain.processInfo.errorInfo = ErrorInfo(it.errorCode, it.errorMsg)
                    }
                    is CloudStatus.Process -> {
                        // If the first emission is a progress update, the step returns with
                        // PROCESSING and no final result.
                        chain.processInfo.processState = ProcessState.PROCESSING
                    }
                }
            }

        } catch (e: Exception) {
            // Code -1 marks a failure raised as an exception rather than reported by the cloud.
            chain.processInfo.processState = ProcessState.FAIL
            chain.processInfo.errorInfo = ErrorInfo(-1, e.message ?: "")
        }
    }
}
