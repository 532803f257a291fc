package com.allero.timenote.business.cloud.precessor.backup

import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.Processor

import java.io.File

/**
 * Deletes the backup folder and backup zip left from an earlier run.
 */
class ClearCacheProcessor : Processor {
    override suspend fun process(chain: Chain) {
        // The folder goes with its contents, so copies of assets deleted since are not zipped again.
        File(chain.backupFolderPath).deleteRecursively()
        File(chain.backupZipPath).delete()
    }
}
