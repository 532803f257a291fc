/*
 * Takes the zip named by chain.backupZipPath, gives it a generated cloud name, uploads it through
 * CloudV3Manager, and records the outcome on the shared chain for BackupManager to check. Only the
 * first emitted CloudStatus counts: Done sets SUCCESS, Error sets FAIL with its code and message,
 * and Process sets PROCESSING, which BackupManager does not treat as a failure.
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

import kotlinx.coroutines.flow.first

class BackupToCloudProcessor : Processor {
    override suspend fun process(chain: Chain) {
        val item = AssetV2Item()

        item.localPath = chain.backupZipPath
        item.cloudPath = FileUtil.generateNoteZipName()
        Log.d(TAG, "process localPath = ${item.localPath} => ${item.cloudPath}")

        try {
            when (val status = CloudV3Manager.upload(item).first()) {
                is CloudStatus.Done<*> -> {
                    chain.processInfo.processState = ProcessState.SUCCESS
                }
                is CloudStatus.Error -> {
                    chain.processInfo.processState = ProcessState.FAIL
                    chain.processInfo.errorInfo = ErrorInfo(status.errorCode, status.errorMsg)
                }
                is CloudStatus.Process -> {
                    chain.processInfo.processState = ProcessState.PROCESSING
                }
            }
        } catch (e: Exception) {
            chain.processInfo.processState = ProcessState.FAIL
            chain.processInfo.errorInfo = ErrorInfo(-1, e.message ?: "")
        }
    }

    companion object {
        const val TAG = "BackupToCloudProcessor"
    }
}
