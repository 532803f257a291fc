/*
 * Carries one upload's state from step to step: splitting fills splitFiles, hashing fills
 * splitFilesMd5 and blockList, pre-create sets uploadId, and create reads all of them.
 */
package com.allero.cloud.assets2.baidu.processor

import java.io.File

class BaiduChain {
    /**
     * Reads every lateinit field, so calling it before each has been assigned throws.
     */
    override fun toString(): String {
        return "BaiduChain(originFile=$originFile, cloudPath='$cloudPath', uploadId='$uploadId', splitFiles=$splitFiles, splitFilesMd5=$splitFilesMd5, blockList='$blockList', processState=$processState, processErrorCode=$processErrorCode, processErrorMsg='$processErrorMsg')"
    }

    lateinit var originFile: File

    lateinit var cloudPath: String
    var uploadId = "";

    lateinit var splitFiles: List<File>

    lateinit var splitFilesMd5: List<String>

    lateinit var blockList: String
    var processState: ProcessState? = ProcessState.IDLE
    var processErrorCode: Int = 0
    var processErrorMsg = ""
}
