/*
 * Adapts a Baidu cloud drive to the CloudV3Api contract, and each operation returns a cold Flow of
 * CloudStatus values. Most operations create a Retrofit service from BaiduHttpManager and collect
 * its response flow. They map a nonzero errno to CloudStatus.Error and a success to
 * CloudStatus.Done, which carries a user, an AssetV2Item, a list or true. Remote paths are rooted
 * under "/apps/timenote/". All operations except loginOut and rename end in a catch that turns a
 * thrown exception into Error(-1, message), and init must run before upload reads the lateinit
 * context.
 */
package com.allero.cloud.asset3.baidu

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.asset3.CloudV3Api
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.baidu.convert.BaiduUserConvert
import com.allero.cloud.assets2.baidu.http.BaiduHttpApi
import com.allero.cloud.assets2.baidu.http.BaiduHttpManager
import com.allero.cloud.assets2.baidu.processor.ProcessState
import com.allero.cloud.assets2.baidu.req.Path
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.RequestBody

class BaiduPanV3 : CloudV3Api() {
    /**
     * Set by init; reading it earlier throws UninitializedPropertyAccessException, which in upload
     * becomes Error(-1).
     */
    lateinit var context: Context

    companion object {
        const val TAG = "BaiduPanV3";

        /**
         * The errno value the service responses use for success.
         */
        const val OK = 0
        /**
         * Key of the remote file id in AssetV2Item.extra; listInner and getFile write it as a
         * string, and download reads it back.
         */
        const val FS_ID = "fs_id"
    }

    override fun init(context: Context) {
        this.context = context;
    }

    override fun login(map: HashMap<String, Any>): Flow<CloudStatus> {
        return flow<CloudStatus> {
            val api = BaiduHttpManager.retrofit.create(BaiduHttpApi::class.java);
            api.getUserInfo().collect {
                if (it.errno != OK) {
                    emit(CloudStatus.Error(it.errno, it.errmsg))
                    // This only leaves the lambda for the current response, so no Done is emitted
                    // for it; the flow keeps collecting.
                    return@collect
                }
                emit(CloudStatus.Done(BaiduUserConvert().convert(it)));
            }
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        };
    }

    override fun download(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return flow<CloudStatus> {
            // The !! and toLong throw if the id is missing or not numeric, and the catch below
            // reports that as Error(-1). Gson turns an id of 123 into "[123]".
            val arr = arrayOf(assetV2Item.extra[FS_ID]!!.toLong());
            val fsIds = Gson().toJson(arr)
            Log.d(TAG, "IDS = $fsIds");
            val api = BaiduHttpManager.retrofit.create(BaiduHttpApi::class.java);
            api.getFileInfo(ids = fsIds).collect {
                if (it.errno != OK) {
                    emit(CloudStatus.Error(it.errno, it.errmsg));
                    return@collect
                }
                // Only the first entry is used, so an empty list throws and becomes Error(-1). The
                // access token is appended to the download link as a query parameter.
                val downLoadUrl = "${it.list[0].dlink}&access_token=${BaiduHttpManager.accessToken}"
                Log.d(TAG, "dlink = ${it.list[0].dlink}");

                // execute() blocks, so the request and the file write run on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    val request = Request.Builder()
                        .url(downLoadUrl)
                        .build()
                    val response = BaiduHttpManager.client.newCall(request).execute()
                    Log.d(TAG, "isSuccessful = ${response.isSuccessful}");
                    if (response.isSuccessful) {
                        val localFile = File(assetV2Item.localPath);
                        if (!localFile.exists()) {
                            // Called only when the target file does not exist yet.
                            confirmParent(assetV2Item.localPath);
                        }

                        FileOutputStream(localFile).use {
                            // The whole body is read into memory and then written, and an existing
                            // file is overwritten.
                            it.write(response.body!!.bytes())
                        }
                    } else {
                        emit(CloudStatus.Error(response.code, response.message))
                    }
                }

                emit(CloudStatus.Done(assetV2Item));
            }
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        };
    }

    override fun upload(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return flow<CloudStatus> {
            val processor =
                BaiduProcessorManager.upload(context, assetV2Item.localPath, assetV2Item.cloudPath);
            // The processor's state decides the result, and on failure its own error code and
            // message are passed through.
            if (processor.processState == ProcessState.SUCCESS) {
                emit(CloudStatus.Done(assetV2Item));
            } else {
                emit(CloudStatus.Error(processor.processErrorCode, processor.processErrorMsg))
            }
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }
    }

    override fun list(path: String): Flow<CloudStatus> {
        return listInner(path);
    }

    private fun listInner(realPath: String): Flow<CloudStatus> {
        return flow<CloudStatus> {
            val api = BaiduHttpManager.retrofit.create(BaiduHttpApi::class.java);
            // The path is relative to the app root, so listRoot's empty path lists
            // "/apps/timenote/" itself.
            api.list(dir = "/apps/timenote/${realPath}").collect {
                if (it.errno != OK) {
                    // On failure the message comes from guid_info, not errmsg.
                    emit(CloudStatus.Error(it.errno, it.guid_info))
                    return@collect
                }
                val assetV2Items = it.list.map {
                    val assetV2Item = AssetV2Item()
                    // The cloud path is always "assets/" plus the file name, whatever realPath was
                    // listed.
                    assetV2Item.cloudPath = "assets/${it.server_filename}";
                    assetV2Item.name = it.server_filename;
                    assetV2Item.extra = hashMapOf(FS_ID to it.fs_id.toString());
                    // Converts seconds to milliseconds, so 1,700,000,000 becomes
                    // 1,700,000,000,000.
                    assetV2Item.lastModifyTime = it.server_mtime * 1000;
                    assetV2Item.size = it.size;
                    assetV2Item
                }.toMutableList();
                emit(CloudStatus.Done(assetV2Items))
            }
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }
    }

    override fun listRoot(): Flow<CloudStatus> {
        return listInner("");
    }

    override fun delete(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return flow<CloudStatus> {
            val assets = mutableListOf<Path>();
            assets.add(Path(path = "/apps/timenote/${assetV2Item.cloudPath}"));
            // The list holds a single entry, so one call deletes one file.
            val reqJson = Gson().toJson(assets);
            Log.d(TAG, "reqJson = $reqJson");
            // The file list travels as a JSON string inside a form field next to async set to "0".
            val requestBody: RequestBody = FormBody.Builder()
                .add("async", "0")
                .add("filelist", reqJson)
                .build();

            val api = BaiduHttpManager.retrofit.create(BaiduHttpApi::class.java);
            api.delete(body = requestBody).collect {
                if (it.errno != OK) {
                    emit(CloudStatus.Error(it.errno, ""))
                    return@collect
                }

                emit(CloudStatus.Done(true));
            }
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }
    }

    override fun exist(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return flow<CloudStatus> {
            val realPath = assetV2Item.cloudPath;
            val name = assetV2Item.name;
            // Directory part of the cloud path, relative to the app root
            val parentPath = realPath.removePrefix("/apps/timenote/").substringBeforeLast("/", "")
            getFile(parentPath, name).collect {
                // Relays getFile's statuses unchanged, including its 404 when nothing matches.
                emit(it)
            }
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }
    }

    override fun loginOut(): Flow<CloudStatus> {
        return flow<CloudStatus> {
            // Only the stored tokens are cleared; no request is sent to the server.
            BaiduHttpManager.accessToken = "";
            BaiduHttpManager.refreshToken = "";
            emit(CloudStatus.Done(true));
        }
    }

    override fun rename(assetV2Item: AssetV2Item, newName: String): Flow<CloudStatus> {
        return flow<CloudStatus> {
            emit(CloudStatus.Done(true));
        }
    }

    override fun getFile(path: String, fileName: String): Flow<CloudStatus> {
        return flow<CloudStatus> {
            val api = BaiduHttpManager.retrofit.create(BaiduHttpApi::class.java);
            // Searches inside the given directory under the app root, using the file name as the
            // search key.
            api.searchFile(dir = "/apps/timenote/${path}", key = fileName).collect {
                Log.d(TAG, "getFile name = $fileName resp = $it")
                if (it.errno != OK) {
                    emit(CloudStatus.Error(it.errno, ""))
                    return@collect
                }
                if (it.list.isEmpty()) {
                    // An empty search result is reported as code 404 rather than as Done.
                    emit(CloudStatus.Error(404, ""))
                    return@collect
                }
                val assetV2Items = it.list.map {
                    val assetV2Item = AssetV2Item()
                    assetV2Item.cloudPath = it.path;
                    assetV2Item.name = it.server_filename;
                    assetV2Item.extra = hashMapOf(FS_ID to it.fs_id.toString());
                    // Uses the creation time, not the modification time that listInner uses,
                    // converted from seconds to milliseconds.
                    assetV2Item.lastModifyTime = (it.server_ctime) * 1000;
                    assetV2Item.size = it.size;
                    assetV2Item
                }.toMutableList();
                // Only the first match is emitted, though every match is mapped.
                emit(CloudStatus.Done(assetV2Items[0]))
            }
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }
    }
}
