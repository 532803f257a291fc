/*
 * Uploads every pre-split chunk in splitFiles to cloudPath under the chain's uploadId, one request
 * at a time and in list order. The loop reads these inputs from the shared BaiduChain and writes
 * each response's errno outcome back to processState. At the first nonzero errno it returns with
 * FAILED, so later chunks are never sent. An empty splitFiles sends nothing and leaves
 * processState unchanged.
 */
package com.allero.cloud.assets2.baidu.processor

import android.util.Log
import com.allero.cloud.assets2.baidu.http.BaiduHttpApi
import com.allero.cloud.assets2.baidu.http.BaiduHttpManager
import com.allero.cloud.assets2.baidu.util.TagUtil
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class BaiduSplitFileUploadProcessor : BaiduProcessorApi {

    companion object {
        val TAG = TagUtil.buildTag("BaiduSplitFileUploadProcessor")
    }

    override suspend fun process(baiduChain: BaiduChain) {
        // The zero-based index is sent as partseq, so the first chunk is part 0 and the third is
        // part 2.
        baiduChain.splitFiles.forEachIndexed { index, itemPath ->
            Log.d(TAG, "itemPath = ${itemPath.path}  size = ${itemPath.length()} cloudPath = ${baiduChain.cloudPath}")
            // Each part goes under the form field "file" with cloudPath as its filename and the
            // generic media type.
            val fileBody =
                MultipartBody.Part.createFormData(
                    "file",
                    baiduChain.cloudPath,
                    itemPath.asRequestBody("*/*".toMediaType())
                )

            // Calling first() suspends until the response arrives, which keeps the chunks strictly
            // sequential.
            val resp = BaiduHttpManager.retrofit.create(BaiduHttpApi::class.java)
                .splitUpload(
                    partseq = index,
                    path = baiduChain.cloudPath,
                    uploadid = baiduChain.uploadId,
                    file = fileBody
                ).first()
            baiduChain.processState = if (resp.errno == 0) ProcessState.SUCCESS else ProcessState.FAILED
            // Stop uploading the remaining parts once one part fails
            if (baiduChain.processState != ProcessState.SUCCESS) {
                return
            }
        }
    }

}
