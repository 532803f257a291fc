/*
 * Uploads a local file to Baidu cloud storage by running one shared BaiduChain through a fixed
 * list of processors. The chain starts with the source file and a target path. Each processor then
 * reads and updates that same chain in list order. The loop stops after the first step that leaves
 * the chain FAILED. The chain is returned in every case, so callers check its state to learn the
 * outcome.
 */
package com.allero.cloud.asset3.baidu

import android.content.Context
import android.util.Log
import com.allero.cloud.assets2.baidu.processor.BaiduChain
import com.allero.cloud.assets2.baidu.processor.BaiduCreateProcessor
import com.allero.cloud.assets2.baidu.processor.BaiduMD5Processor
import com.allero.cloud.assets2.baidu.processor.BaiduPreCreateProcessor
import com.allero.cloud.assets2.baidu.processor.BaiduSplitFileProcessor
import com.allero.cloud.assets2.baidu.processor.BaiduSplitFileUploadProcessor
import com.allero.cloud.assets2.baidu.processor.ProcessState
import com.allero.cloud.assets2.baidu.util.TagUtil
import com.allero.timenote.utils.FileUtil
import java.io.File

object BaiduProcessorManager {

    val TAG = TagUtil.buildTag("BaiduProcessorManager")


    suspend fun upload(context: Context, path: String, cloudPath: String): BaiduChain {
        val chain = BaiduChain().apply {
            originFile = File(path)
            Log.d(TAG, "upload path = $path cloudPath = $cloudPath")
            // The given path is prefixed, so "notes/a.db" becomes "/apps/timenote/notes/a.db".
            this.cloudPath = "/apps/timenote/$cloudPath"
        }
        val splitDir = FileUtil.getSplitDir(context)
        // Order matters: each processor sees only what the earlier ones stored on the chain.
        val processorList = listOf(
            BaiduSplitFileProcessor(splitDir),
            BaiduMD5Processor(),
            BaiduPreCreateProcessor(),
            BaiduSplitFileUploadProcessor(),
            BaiduCreateProcessor(),
        )
        for (it in processorList) {
            it.process(chain)
            // The state is checked after every step, so one failure skips all later processors.
            if (chain.processState == ProcessState.FAILED) {
                break
            }
        }
        return chain
    }
}
