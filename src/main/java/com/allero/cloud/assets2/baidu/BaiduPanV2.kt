/*
 * Adapts a Baidu cloud-drive HTTP API to the CloudV2Api contract, handling login, listing, lookup,
 * existence checks, upload, delete and logout. Most operations launch a coroutine on GlobalScope,
 * switch to Dispatchers.IO and call a Retrofit-created BaiduHttpApi that returns a Flow. Results
 * go back through the given CommonV2Callback: data is set first, then onSuccess is called, or
 * onFailed is called with the server errno or -1 for thrown errors. Remote paths are built under
 * the "/apps/timenote/" directory. init must run before upload, because upload reads the lateinit
 * context, and exist is built on top of getFile.
 */
package com.allero.cloud.assets2.baidu

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.CloudV2Api
import com.allero.cloud.assets2.CloudV2UserInfo
import com.allero.cloud.assets2.CommonV2Callback
import com.allero.cloud.asset3.baidu.BaiduProcessorManager
import com.allero.cloud.assets2.baidu.convert.BaiduUserConvert
import com.allero.cloud.assets2.baidu.http.BaiduHttpApi
import com.allero.cloud.assets2.baidu.http.BaiduHttpManager
import com.allero.cloud.assets2.baidu.processor.ProcessState
import com.allero.cloud.assets2.baidu.req.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import okhttp3.FormBody

class BaiduPanV2 : CloudV2Api() {

    companion object {
        const val TAG = "BaiduPanV2"
        /**
         * errno value that the Baidu responses use to mean success; any other value is passed to
         * onFailed.
         */
        const val OK = 0
        /**
         * Key under which each listed item's server fs_id is stored, as a string, in
         * AssetV2Item.extra.
         */
        const val FS_ID = "fs_id"
    }

    /**
     * Assigned only by init. If upload runs first, reading it throws inside upload's try block,
     * and that call reports onFailed(-1, message).
     */
    lateinit var context: Context

    override fun init(context: Context, commonV2Callback: CommonV2Callback<*>?) {
        this.context = context
    }

    override fun login(
        map: HashMap<String, Any?>,
        commonV2Callback: CommonV2Callback<CloudV2UserInfo>
    ) {
        // Callbacks from this and the other launched operations run on an IO worker thread, so
        // listeners that touch UI must switch threads themselves.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                BaiduHttpManager.retrofit.create(BaiduHttpApi::class.java)
                    .getUserInfo().catch { th ->
                        Log.d(TAG, "login = ${th.cause}")
                        // Flow errors end up here with code -1, and collect never runs for that
                        // failure.
                        commonV2Callback.onFailed(-1, th.message)
                    }
                    .collect {
                        if (it.errno == OK) {
                            // data is assigned before onSuccess so the listener can read the
                            // converted user when it is notified.
                            commonV2Callback.data = BaiduUserConvert().convert(it)
                            commonV2Callback.onSuccess()
                        } else {
                            commonV2Callback.onFailed(it.errno, it.errmsg)
                        }
                    }
            }
        }
    }


    override fun upload(assetV2Item: AssetV2Item, commonV2Callback: CommonV2Callback<*>?) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // The processor chain does the upload work inside this IO context, and its
                    // final processState decides which callback fires.
                    val chain = BaiduProcessorManager.upload(
                        context,
                        assetV2Item.localPath,
                        assetV2Item.cloudPath
                    )
                    if (chain.processState == ProcessState.SUCCESS) {
                        commonV2Callback?.onSuccess()
                    } else {
                        commonV2Callback?.onFailed(
                            chain.processErrorCode,
                            chain.processErrorMsg
                        )
                    }
                } catch (e: Exception) {
                    commonV2Callback?.onFailed(-1, e.message)
                }
            }

        }
    }

    override fun list(path: String, commonV2Callback: CommonV2Callback<MutableList<AssetV2Item>>) {
        listInner(path, commonV2Callback)
    }

    private fun listInner(
        cloudPath: String?,
        commonV2Callback: CommonV2Callback<MutableList<AssetV2Item>>?
    ) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                BaiduHttpManager.retrofit.create(BaiduHttpApi::class.java).list(
                    path = "/apps/timenote/" + cloudPath
                ).catch {
                    commonV2Callback?.onFailed(-1, it.message)
                }.collect {
                    if (it.errno == OK) {
                        val map = it.list.map {
                            val item = AssetV2Item()
                            item.cloudPath = it.path
                            item.name = it.server_filename
                            item.extra = hashMapOf(
                                FS_ID to it.fs_id.toString()
                            )
                            // Server times are treated as seconds and scaled to milliseconds, so 5
                            // becomes 5000.
                            item.lastModifyTime = it.server_mtime * 1000
                            return@map item
                        }
                        commonV2Callback?.data = map.toMutableList()
                        commonV2Callback?.onSuccess()
                    } else {
                        // A server error is reported with its errno but an empty message.
                        commonV2Callback?.onFailed(it.errno, "")
                    }
                }
            }
        }
    }

    override fun listRoot(commonV2Callback: CommonV2Callback<MutableList<AssetV2Item>>?) {
        listInner("", commonV2Callback)
    }

    override fun delete(assetV2Item: AssetV2Item, commonV2Callback: CommonV2Callback<*>?) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {

                val mutableListOf = mutableListOf<Path>()
                // Stripping the prefix and adding it back gives the same result for absolute and
                // relative inputs: both "/apps/timenote/a.txt" and "a.txt" become
                // "/apps/timenote/a.txt".
                mutableListOf.add(Path("/apps/timenote/" + assetV2Item.cloudPath.removePrefix("/apps/timenote/")))

                // The file list is sent as a JSON array of Path objects in the form field
                // "filelist", with "async" set to "0".
                val json = Gson().toJson(mutableListOf)
                Log.d(TAG, "reqJson = $json")
                val body = FormBody.Builder()
                    .add("async", "0")
                    .add("filelist", json)
                    .build()

                BaiduHttpManager.retrofit.create(BaiduHttpApi::class.java).delete(
                    bodyRoot = body
                ).catch {
                    commonV2Callback?.onFailed(-1, it.message)
                }.collect {
                    if (it.errno == OK) {
                        commonV2Callback?.onSuccess()
                    } else {
                        commonV2Callback?.onFailed(it.errno, "delete failed")
                    }
                }
            }
        }
    }

    override fun download(
        assetV2Item: AssetV2Item,
        commonV2Callback: CommonV2Callback<*>
    ) {
    }

    override fun exist(
        assetV2Item: AssetV2Item,
        commonV2Callback: CommonV2Callback<Boolean>?
    ) {
        // Directory part of the cloud path, relative to the app root
        val file = assetV2Item.cloudPath.removePrefix("/apps/timenote/").substringBeforeLast("/", "")
        // For example, "/apps/timenote/docs/a.txt" searches directory "docs" for "a.txt", while a
        // path with no slash gives "" and searches the app root.
        Log.d(TAG, "path = $file name = ${assetV2Item.name}")
        getFile(file, assetV2Item.name, object : CommonV2Callback<AssetV2Item>() {
            override fun onSuccess() {
                Log.d(TAG, "exist ${assetV2Item.name} data = $data")
                // getFile calls onSuccess without setting data when nothing matches, so the
                // existence result depends only on whether a match was stored.
                commonV2Callback?.data = (data != null)
                commonV2Callback?.onSuccess()
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                commonV2Callback?.onFailed(errorCode, errorMsg)
            }
        })
    }

    override fun loginOut(commonV2Callback: CommonV2Callback<*>?) {
        // Logout only clears the stored tokens locally. It makes no server request and reports
        // success right away on the caller's thread.
        BaiduHttpManager.accessToken = ""
        BaiduHttpManager.refreshToken = ""
        commonV2Callback?.onSuccess()
    }

    override fun getFile(
        path: String,
        fileName: String,
        commonV2Callback: CommonV2Callback<AssetV2Item>?
    ) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // Searches the given app-relative directory using fileName as the search key. Only
                // the first entry of the response list is kept.
                BaiduHttpManager.retrofit.create(BaiduHttpApi::class.java).searchFile(
                    path = "/apps/timenote/" + path,
                    key = fileName
                ).catch {
                    commonV2Callback?.onFailed(-1, it.message)
                }.collect {
                    Log.d(TAG, "getFile name = ${fileName} resp = ${it}")
                    if (it.errno == OK) {
                        val map = it.list.map {
                            val item = AssetV2Item()
                            item.cloudPath = it.path
                            item.name = it.server_filename
                            item.extra = hashMapOf(
                                FS_ID to it.fs_id.toString()
                            )
                            // Unlike list, this sets lastModifyTime from server_ctime, also scaled
                            // from seconds to milliseconds.
                            item.lastModifyTime = it.server_ctime * 1000
                            return@map item
                        }

                        // A search with no results still counts as success, but data is left
                        // untouched, which is how exist tells "missing" apart from "found".
                        if (map.isNotEmpty()) {
                            commonV2Callback?.data = map.toMutableList()[0]
                            commonV2Callback?.onSuccess()
                        } else {
                            commonV2Callback?.onSuccess()
                        }

                    } else {
                        commonV2Callback?.onFailed(it.errno, "")
                    }
                }
            }
        }
    }

    override fun rename(
        assetV2Item: AssetV2Item,
        newName: String?,
        commonV2Callback: CommonV2Callback<AssetV2Item>?
    ) {
    }
}
