package com.allero.timenote.business.cloud.precessor.backup

import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.Processor

import java.io.File

/**
 * Deletes the backup folder and backup zip left from an earlier run.
 */
class ClearCacheProcessor : Processor {
    override suspend fun process(chain: Chain) {
        // File.delete removes a folder only when it is empty, and its false result is ignored.
        File(chain.backupFolderPath).delete()
        File(chain.backupZipPath).delete()
    }
}
