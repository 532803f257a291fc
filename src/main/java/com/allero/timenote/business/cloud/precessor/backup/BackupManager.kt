/*
 * Runs backup pipelines: each function builds a fresh Chain, fills it, and passes it through an
 * ordered list of Processor steps that read the chain and record their outcome in
 * chain.processInfo. After every step the state is checked, and the run returns the chain at the
 * first FAIL, so callers read the result from processInfo rather than from an exception. A full
 * backup runs a clearing step and then four processors, the last of which uploads through either
 * BackupOnlyLocal or BackupToCloudProcessor.
 */
package com.allero.timenote.business.cloud.precessor.backup

import android.content.Context
import android.util.Log

import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.NoteApp
import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.ProcessState
import com.allero.timenote.business.cloud.precessor.Processor
import com.allero.timenote.utils.FileUtil

object BackupManager {
    /**
     * True only while backup runs; the finally block resets it on every exit, including a thrown
     * exception, and the other three functions never change it.
     */
    var isBackingUp = false

    const val TAG = "BackupManager"

    /**
     * The returned chain keeps whatever state the last processor left, because this function never
     * sets SUCCESS itself; onlyLocal chooses which upload step ends the list.
     */
    suspend fun backup(context: Context, onlyLocal: Boolean = false): Chain {
        isBackingUp = true
        try {
        val chain = Chain()

        // The paths must be set before ClearCacheProcessor runs, because that step deletes the
        // files at backupFolderPath and backupZipPath.
        fillAndCreatePath(chain, context)

        val before =  mutableListOf<Processor>()
        before.add(ClearCacheProcessor())
        before.forEach {
            it.process(chain)
        }
        // The paths are read from FileUtil again after clearing, so later processors see the
        // values obtained once the old folder and zip are gone.
        fillAndCreatePath(chain, context)
        Log.d(TAG, "chain = $chain")

        val all = mutableListOf<Processor>()
        all.add(DatabaseToJsonFileProcessor())
        all.add(CopyToBackupProcessor())
        all.add(ZipBackupProcessor())
        if(onlyLocal) all.add(BackupOnlyLocal()) else all.add(BackupToCloudProcessor())

        for (processor in all) {
            processor.process(chain)
            // Only FAIL ends the run early; a PROCESSING or SUCCESS state lets the next processor
            // run.
            if(chain.processInfo.processState == ProcessState.FAIL) {
                isBackingUp = false
                return chain
            }
        }
        isBackingUp = false
        Log.d(TAG, "result = chain = $chain")
        return chain
        } finally {
            isBackingUp = false
        }
    }

    private fun fillAndCreatePath(
        chain: Chain,
        context: Context
    ) {
        chain.localAssetsPath = FileUtil.getAssetsDir(context) // 本地附件 ----> Assets Folder
        chain.backupJsonPath = FileUtil.getBackupJsonPath(context)
        chain.backupFolderPath = FileUtil.getLocalBackFolder(context)
        chain.backupAssetsPath = FileUtil.getBackupAssets(context)
        chain.backupZipPath = FileUtil.getBackupZipPath(context)
    }

    /**
     * Uses the application instance as context and does not touch isBackingUp; when no step fails
     * it forces SUCCESS, which replaces any PROCESSING state the last step left.
     */
    suspend fun backupHistory(): Chain {
        Log.d(TAG, "backupJson")
        val chain = Chain()
        fillAndCreatePath(chain, NoteApp.instance)
        val before =  mutableListOf<Processor>()
        before.add(ClearCacheProcessor())
        before.forEach {
            it.process(chain)
        }
        val all = mutableListOf<Processor>()
        all.add(DatabaseToJsonFileProcessor())
        all.add(BackupHistoryJsonToCloudProcessor())

        all.forEach {
            it.process(chain)
            if(chain.processInfo.processState == ProcessState.FAIL) {
                chain.processInfo.processState = ProcessState.FAIL
                return chain
            }
        }
        chain.processInfo.processState = ProcessState.SUCCESS
        return chain
    }
    suspend fun backupJson(): Chain {
        Log.d(TAG, "backupJson")
        val chain = Chain()
        fillAndCreatePath(chain, NoteApp.instance)
        val before =  mutableListOf<Processor>()
        before.add(ClearCacheProcessor())
        before.forEach {
            it.process(chain)
        }
        val all = mutableListOf<Processor>()
        all.add(DatabaseToJsonFileProcessor())
        all.forEach {

        }
        // The history upload runs only if the data upload did not leave the chain in FAIL.
        all.add(BackupDataJsonToCloudProcessor())
        all.add(BackupHistoryJsonToCloudProcessor())

        all.forEach {
            it.process(chain)
            if(chain.processInfo.processState == ProcessState.FAIL) {
                chain.processInfo.processState = ProcessState.FAIL
                return chain
            }
        }
        chain.processInfo.processState = ProcessState.SUCCESS
        return chain
    }

    /**
     * No paths are filled and no cache is cleared here; the chain carries only the given asset
     * item into the single processor.
     */
    suspend fun backupAsset(assetV2Item: AssetV2Item): Chain {
        val chain = Chain()
        chain.assetItem = assetV2Item
        val all = mutableListOf<Processor>()

        all.add(BackupAssetProcessor())
        all.forEach {
            it.process(chain)
            if(chain.processInfo.processState == ProcessState.FAIL) {
                chain.processInfo.processState = ProcessState.FAIL
                return chain
            }
        }
        chain.processInfo.processState = ProcessState.SUCCESS
        return chain
    }



}
