/*
 * Sends the create request built from the chain's path, original file size, blockList and uploadId
 * from the earlier steps. It then marks the chain SUCCESS only when the reply's errno is 0, and
 * FAILED otherwise.
 */
package com.allero.cloud.assets2.baidu.processor

import android.util.Log
import com.allero.cloud.assets2.baidu.http.BaiduHttpApi
import com.allero.cloud.assets2.baidu.http.BaiduHttpManager
import com.allero.cloud.assets2.baidu.resp.BaiduCreateResp
import kotlinx.coroutines.flow.first

class BaiduCreateProcessor : BaiduProcessorApi {

    companion object {
        const val TAG: String = "BaiduCreateProcessor"
    }

    override suspend fun process(baiduChain: BaiduChain) {
        val map = HashMap<String, String>()
        // Unlike pre-create, the path goes in unencoded.
        map["path"] = baiduChain.cloudPath
        map["size"] = baiduChain.originFile.length().toString()
        map["isdir"] = "0"
        map["block_list"] = baiduChain.blockList
        map["uploadid"] = baiduChain.uploadId
        map["rtype"] = "3"
        Log.d(TAG, "MAP = ${map}")
        // Logs the current call stack to show which caller started the create step.
        Log.d(TAG, "STACK = ${Log.getStackTraceString(Throwable())}")
        try {
            val baiduHttpApi = BaiduHttpManager.retrofit.create(BaiduHttpApi::class.java)
            val createRespFlow = baiduHttpApi.create(data = map)

            val baiduCreateResp: BaiduCreateResp = createRespFlow.first()

            baiduChain.processState =
                if (baiduCreateResp.errno == 0) ProcessState.SUCCESS else ProcessState.FAILED
        } catch (e: Exception) {
            baiduChain.processState = ProcessState.FAILED
            baiduChain.processErrorMsg = e.message.toString();
            Log.d(TAG, "exception = $e")
        }
    }

}
