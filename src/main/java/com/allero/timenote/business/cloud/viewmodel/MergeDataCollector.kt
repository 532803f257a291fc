/*
 * Reacts to the download statuses of a cloud note backup by comparing the backup with a fresh
 * local export and merging it into local data when they differ. Progress updates are ignored.
 * Completion starts the export and comparison, while a download error goes straight to the failed
 * callback.
 */
package com.allero.timenote.business.cloud.viewmodel

import android.util.Log

import com.allero.basework.util.MD5Util
import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.NoteApp
import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.backup.DatabaseToJsonFileProcessor
import com.allero.timenote.business.cloud.precessor.restore.RestoreManager
import com.allero.timenote.utils.FileUtil

import kotlinx.coroutines.flow.FlowCollector

internal class MergeDataCollector(
   private val commonNoteItem: AssetV2Item,
   private val next:() ->Unit,
   private val failed: (Int, String) -> Unit
) : FlowCollector<CloudStatus> {
    override suspend fun emit(value: CloudStatus) {
        when (value) {
            is CloudStatus.Done<*> -> {
                // A fresh Chain carries the export target path into DatabaseToJsonFileProcessor,
                // which writes the current database there so the export can be checksummed.
                val chain = Chain()
                chain.backupJsonPath =
                    FileUtil.getCacheDir(NoteApp.instance) + FileUtil.generateNoteJsonNameV2()
                DatabaseToJsonFileProcessor().process(chain)
                // Equal MD5 checksums of the downloaded file and the local export mean the cloud
                // copy holds the same data as the device.
                val cloudMD5: String = MD5Util.getMD5Checksum(commonNoteItem.localPath)
                val localMd5: String = MD5Util.getMD5Checksum(chain.backupJsonPath)
                Log.d(
                    "CloudViewModel",
                    "cloudPath = $${commonNoteItem.localPath}   localMd5 = ${chain.backupJsonPath}"
                )
                Log.d("CloudViewModel", "cloudMD5 = ${MD5Util.getMD5Checksum(commonNoteItem.localPath)} localMd5 = $localMd5")
                // Merge only when the downloaded copy differs from the freshly exported local data
                if (cloudMD5 != localMd5) {
                  Log.d("CloudViewModel", "sync mergeData")
                  // The merge is given the path of the downloaded file, so the cloud copy is
                  // merged into local data, not the local export.
                  RestoreManager.merge(commonNoteItem.localPath)
                  next.invoke()
                }
            }
            is CloudStatus.Error -> {
                // A download error ends the sync: no merge happens and failed is called in place of next.
                Log.d("CloudViewModel", "mergeData error = ${value.errorCode} errorMsg = ${value.errorMsg}")
                failed(value.errorCode, value.errorMsg)
            }
            is CloudStatus.Process -> {
            }
        }
    }
}
