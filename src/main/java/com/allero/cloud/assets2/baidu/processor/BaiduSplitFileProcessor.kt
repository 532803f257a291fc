/*
 * Fills the chain's splitFiles from originFile. Files above the threshold go through SplitFileUtil
 * into splitDir, and smaller ones stay as a single-entry list.
 */
package com.allero.cloud.assets2.baidu.processor

import android.util.Log
import com.allero.cloud.assets2.baidu.util.SplitFileUtil
import com.allero.cloud.assets2.baidu.util.TagUtil

class BaiduSplitFileProcessor(
    var splitDir: String,
) : BaiduProcessorApi {
    companion object {
        val TAG = TagUtil.buildTag("BaiduSplitFileProcessor")
    }

    override suspend fun process(baiduChain: BaiduChain) {
        // The threshold is 4,194,304 bytes. A file of exactly that size is not split.
        val splitFiles = if (baiduChain.originFile.length() > 1024 * 1024 * 4) SplitFileUtil().split(
            baiduChain.originFile.path,
            4,
            splitDir,
        ) else listOf(baiduChain.originFile)
        Log.d(TAG, "split files = $splitFiles")
        baiduChain.splitFiles = splitFiles.toList();
    }
}
