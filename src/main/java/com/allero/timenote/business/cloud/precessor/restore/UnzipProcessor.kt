/*
 * Restore step that unpacks the zip at chain.restoreZipPath into a freshly emptied
 * chain.restoreUnzipFolder. Failures are recorded on chain.processInfo; on success the step only
 * logs the extracted names.
 */
package com.allero.timenote.business.cloud.precessor.restore

import android.util.Log
import com.allero.timenote.business.cloud.bean.ErrorInfo
import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.ProcessState
import com.allero.timenote.business.cloud.precessor.Processor
import com.allero.timenote.utils.FileUtil
import java.io.File

class UnzipProcessor : Processor {
    override suspend fun process(chain: Chain) {
        // Wiping the folder first keeps files from an earlier restore from mixing with this
        // archive.
        File(chain.restoreUnzipFolder).deleteRecursively()
        File(chain.restoreUnzipFolder).mkdirs()
        try {
            FileUtil.unzip2Folder(chain.restoreZipPath, chain.restoreUnzipFolder)
        } catch (e: Exception) {
            // The error is reported through shared chain state with code -1 instead of being
            // thrown.
            chain.processInfo.processState = ProcessState.FAIL
            chain.processInfo.errorInfo = ErrorInfo(-1, e.message ?: "")
            return
        }
        val lists = File(chain.restoreUnzipFolder).list()
        if (lists != null) {
            for (item in lists) {
                Log.d(TAG, "restore $item")
            }
        }
    }

    companion object {
        const val TAG = "UnzipProcessor"
    }
}
