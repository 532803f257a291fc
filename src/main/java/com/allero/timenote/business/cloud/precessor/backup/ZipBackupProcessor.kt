/*
 * Packs the chain's backup folder into one zip at the backup zip path, after making parent folders
 * or deleting an old archive.
 */
package com.allero.timenote.business.cloud.precessor.backup

import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.Processor
import java.io.File
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters

class ZipBackupProcessor : Processor {
    override suspend fun process(chain: Chain) {
        val backupZipPath = chain.backupZipPath
        val zipFile = File(backupZipPath)
        if (!zipFile.exists()) {
            zipFile.parentFile?.mkdirs()
        } else {
            // delete
            zipFile.delete()
        }

        val zip = ZipFile(zipFile)
        val zipParameters = ZipParameters()
        // With splitting set to false, the -1 split length has no effect and a single archive is
        // written.
        zip.createSplitZipFileFromFolder(File(chain.backupFolderPath), zipParameters, false, -1L)
    }
}
