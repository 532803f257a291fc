/*
 * Sends the pre-create request for the chain's target path, size and blockList. It marks the chain
 * SUCCESS when errno is 0 and only then stores the returned uploadId, which the create step later
 * sends. Exceptions are rethrown rather than recorded, so the caller must handle them.
 */
package com.allero.cloud.assets2.baidu.processor

import android.util.Log
import com.google.gson.Gson
import com.allero.cloud.assets2.baidu.http.BaiduHttpApi
import com.allero.cloud.assets2.baidu.http.BaiduHttpManager
import com.allero.cloud.assets2.baidu.resp.BaiduPreCreateResp
import com.allero.cloud.assets2.baidu.util.TagUtil
import java.net.URLEncoder
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class BaiduPreCreateProcessor : BaiduProcessorApi {

    val TAG = TagUtil.buildTag("BaiduPreCreateProcessor")
    override suspend fun process(baiduChain: BaiduChain) {
        try {
            val map = HashMap<String, String>()
            // URL-encodes the whole path, slashes included. For example, "/apps/a b.txt" becomes
            // "%2Fapps%2Fa+b.txt".
            val encodePath = URLEncoder.encode(baiduChain.cloudPath, "utf-8")
            map["path"] = encodePath
            map["size"] = baiduChain.originFile.length().toString()
            map["isdir"] = "0"
            map["block_list"] = baiduChain.blockList
            map["autoinit"] = "1"

            val requestBody = Gson().toJson(map)
                .toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())

            val baiduHttpApi = BaiduHttpManager.retrofit.create(BaiduHttpApi::class.java)
            val preCreateRespFlow = baiduHttpApi.preCreate(data = map)

            val preCreateResp: BaiduPreCreateResp = preCreateRespFlow.first()
            baiduChain.processState =
                if (preCreateResp.errno == 0) ProcessState.SUCCESS else ProcessState.FAILED
            // Returning here leaves uploadId at its previous value, which is empty on a new chain.
            if (baiduChain.processState == ProcessState.FAILED) return
            baiduChain.uploadId = preCreateResp.uploadid
            Log.d(TAG, "baiduChain = $baiduChain")
        } catch (e: Exception) {
            // Rethrowing leaves processState unchanged, unlike the create step, which sets FAILED.
            throw e
        }
    }
}
