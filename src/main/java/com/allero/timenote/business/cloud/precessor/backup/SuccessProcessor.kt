/*
 * Processor whose suspending process step does nothing with the chain it receives; the companion
 * object holds only a TAG string constant.
 */
package com.allero.timenote.business.cloud.precessor.backup

import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.Processor

class SuccessProcessor : Processor {

    companion object {
        const val TAG = "BackupSuccessProcessor"
    }

    override suspend fun process(chain: Chain) {

    }
}
