/*
 * Hashes each split file in list order and writes the hashes as a quoted, comma-separated
 * bracketed list into blockList. For example, hashes h1 and h2 give ["h1","h2"].
 */
package com.allero.cloud.assets2.baidu.processor

import android.util.Log
import com.allero.basework.util.MD5Util
import com.allero.cloud.assets2.baidu.util.TagUtil

class BaiduMD5Processor : BaiduProcessorApi {
    val TAG = TagUtil.buildTag("BaiduMD5Processor")

    override suspend fun process(baiduChain: BaiduChain) {
        val splitFiles = baiduChain.splitFiles
        baiduChain.splitFilesMd5 = splitFiles.map { MD5Util.getMD5Checksum(it.path) }
        val sb = StringBuilder()
        sb.append("[")
        baiduChain.splitFilesMd5.forEachIndexed { index, md5old ->
            sb.append("\"$md5old\"")
            // Commas go only between entries, so one part gives ["h1"] and an empty list gives [].
            if (index != baiduChain.splitFilesMd5.size - 1) {
                sb.append(",")
            }
        }
        sb.append("]")
        baiduChain.blockList = sb.toString()
        Log.d(TAG, "blockList = $sb")
    }
}
