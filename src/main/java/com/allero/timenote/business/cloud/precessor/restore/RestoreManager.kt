/*
 * Restores note data from a backup asset by filling one shared Chain with source and target paths,
 * then passing that Chain through processors in order. A path whose extension contains "json" goes
 * straight to a JSON processor; any other file is unzipped first and then restored. clearAndInsert
 * and merge skip the path setup and hand a JSON path to MergeProcessor, and only clearAndInsert
 * clears the repositories first. Each entry point returns the Chain so callers can read its final
 * process state.
 */
package com.allero.timenote.business.cloud.precessor.restore

import android.content.Context
import android.util.Log
import com.allero.cloud.assets2.AssetV2Item
import com.allero.repository.NoteRepositoryManager
import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.ProcessState
import com.allero.timenote.business.cloud.precessor.Processor
import com.allero.timenote.utils.FileUtil
import java.io.File

object RestoreManager {
    const val TAG = "RestoreManager"
    suspend fun restore(
        context: Context,
        assetV2Item: AssetV2Item,
        isContainerBackup: Boolean = true
    ): Chain {
        val chain = Chain()
        chain.run {
            // step 1: init restore Chain info
            restoreZipPath = assetV2Item.localPath
            val restoreFile = File(restoreZipPath)
            Log.d(TAG, (restoreFile.exists().toString()))
            var customSuffix = ""
            // When isContainerBackup is false the suffix stays empty, so restorePath is the
            // restore folder followed by a trailing separator.
            if (isContainerBackup) {
                customSuffix = "backup"
            }
            restoreUnzipFolder = FileUtil.getRestoreFolder(context)
            val restorePath = "${FileUtil.getRestoreFolder(context)}${File.separator}$customSuffix"
            val restoreDir = File(restorePath)
            if (!restoreDir.exists()) {
                restoreDir.mkdirs()
            }
            // Two candidate JSON locations are recorded on the Chain; which one is actually read
            // is left to the processors.
            restoreJsonPath = "${restorePath}${File.separator}data.json"
            restoreJsonPathCompat = "${restorePath}${File.separator}note.json"

            restoreAssetSrcFolder = "${restorePath}${File.separator}files"
            restoreAssetTargetFolder = FileUtil.getAssetsDir(context)
            Log.d(TAG, "restore chain = $this")
        }

        // step 2:  start restore
        val processors = mutableListOf<Processor>()
        // This is a substring test, so any extension containing "json" matches. In that case the
        // restoreJsonPath set in step 1 is replaced by the asset path itself, and no unzipping
        // happens.
        if (File(assetV2Item.localPath).extension.contains("json")) {
            chain.restoreJsonPath = assetV2Item.localPath
            processors.add(
                RestoreJsonProcessor(
                    NoteRepositoryManager.capsDao,
                    NoteRepositoryManager.noteRepo,
                    NoteRepositoryManager.categoryRepo,
                    NoteRepositoryManager.cardRepo
                )
            )
        } else {
            processors.add(UnzipProcessor())
            processors.add(
                RestoreProcessor(
                    NoteRepositoryManager.capsDao,
                    NoteRepositoryManager.noteRepo,
                    NoteRepositoryManager.categoryRepo,
                    NoteRepositoryManager.cardRepo
                )
            )
        }

        // All processors share the one Chain, so UnzipProcessor has to run before
        // RestoreProcessor. A FAIL state stops the loop, and the Chain is returned with that
        // state.
        for (processor in processors) {
            processor.process(chain)
            if (chain.processInfo.processState == ProcessState.FAIL) {
                break
            }
        }
        return chain
    }


    suspend fun clearAndInsert(dataJson: String): Chain {
        // clear runs before the merge, so MergeProcessor works against the cleared repositories;
        // merge below is the same flow without this step.
        NoteRepositoryManager.clear()
        val chain = Chain()
        chain.restoreJsonPath = dataJson
        MergeProcessor(
            NoteRepositoryManager.capsDao,
            NoteRepositoryManager.noteRepo,
            NoteRepositoryManager.categoryRepo,
            NoteRepositoryManager.cardRepo
        ).process(chain)
        return chain
    }

    suspend fun merge(dataJson: String): Chain {
        val chain = Chain()
        chain.restoreJsonPath = dataJson
        MergeProcessor(
            NoteRepositoryManager.capsDao,
            NoteRepositoryManager.noteRepo,
            NoteRepositoryManager.categoryRepo,
            NoteRepositoryManager.cardRepo
        ).process(chain)
        return chain
    }

}
