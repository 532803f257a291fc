/*
 * Copies the whole local assets folder into the backup assets folder, taking both paths from the
 * shared chain each time process runs.
 */
package com.allero.timenote.business.cloud.precessor.backup

import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.Processor
import com.allero.timenote.utils.FileUtil
import java.io.File

class CopyToBackupProcessor : Processor {
    override suspend fun process(chain: Chain) {
        val localAssetsPath = chain.localAssetsPath
        val backupAssetsPath = chain.backupAssetsPath
        FileUtil.copyFolder(File(localAssetsPath), File(backupAssetsPath))
    }
}
