/*
 * Runs the CloudV3Api operations against a WebDAV server through a Sardine client, and wraps each
 * one in a cold Flow that emits a single CloudStatus. login sets credentials on the shared sardine
 * instance and stores the base URL in mUrl. Every later call that reaches the server builds its
 * address as mUrl plus a cloudPath, so login must complete first. Blocking network work runs on
 * Dispatchers.IO inside withContext, and exceptions are emitted as CloudStatus.Error rather than
 * thrown. list backs getFile and listRoot, and listInner turns server resources back into paths
 * relative to mUrl.
 */
package com.allero.cloud.asset3.webdav

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.asset3.CloudV3Api
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.CloudV2UserInfo
import com.allero.cloud.utils.FileUtil
import com.thegrizzlylabs.sardineandroid.Sardine
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class WebdavV3: CloudV3Api() {
    companion object {
        private const val TAG = "WebdavV3"
    }

    @JvmField
    var mUrl: String? = null
    /**
     * init replaces this instance with a fresh one, so credentials set by an earlier login are not
     * carried over.
     */
    var sardine: Sardine = OkHttpSardine()
    override fun init(context: Context) {
        sardine = OkHttpSardine()
        isInit = true
    }

    override fun login(login: HashMap<String, Any>): Flow<CloudStatus> {
        return flow<CloudStatus> {
            val value  = withContext(Dispatchers.IO) {
                val username  = (login.get("username") as String).trim()
                val password = (login.get("password") as String).trim()
                sardine.setCredentials(username, password)
                mUrl = (login["url"] as String).let { if (it.endsWith("/")) it else "$it/" }
                // If the base collection is missing on the server, it is created, so the first
                // login against an empty location still succeeds.
                if(!sardine.exists(mUrl)) {
                    sardine.createDirectory(mUrl)
                }
                val path = mUrl
                if (!sardine.exists(path)) {
                    sardine.createDirectory(path)
                }
                // The user info is built only from the username; the other fields are empty
                // strings or -1.
                CloudV2UserInfo(username, "", username, "", -1)
            }
            emit(CloudStatus.Done(value))
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }

    }

    override fun loginOut(): Flow<CloudStatus> {
        return flow<CloudStatus> {
            // Only the flag is cleared; mUrl and the credentials on sardine stay as they were.
            isLogin = false
            emit(CloudStatus.Done(true))
        }
    }

    override fun getFile(path: String, fileName: String): Flow<CloudStatus> {
        return flow<CloudStatus> {
            // A "/" goes between path and fileName only when path is non-empty and does not
            // already end in the separator, so "docs" and "a.txt" give "docs/a.txt", and "" and
            // "a.txt" give "a.txt".
            val list = list(path + (if (TextUtils.isEmpty(path) || (path.endsWith(File.separator))) "" else "/") + fileName)
            list.collect {
                when(it) {
                    is CloudStatus.Done<*> -> {
                        // The first entry of the listing is taken as the file. An empty listing
                        // throws here, and the catch below turns that into Error -1.
                        emit(CloudStatus.Done((it.data  as List<AssetV2Item>) [0]))
                    }
                    else -> {
                        emit(it)
                    }
                }
            }
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }
    }

    override fun download(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return flow<CloudStatus> {
            val realCloudPath = mUrl + assetV2Item.cloudPath
            Log.d(TAG, "download realCloudPath = ${realCloudPath}")

            withContext(Dispatchers.IO) {

                val inputStream = sardine.get(realCloudPath)
                val localFile = File(assetV2Item.localPath)
                // Parent folders are only ensured when the local file does not yet exist; an
                // existing file is overwritten by the copy below.
                if (!localFile.exists()) {
                    confirmParent(assetV2Item.localPath)
                }
                FileUtil.inputstreamtofile(
                    inputStream,
                    localFile
                )
            }
            emit(CloudStatus.Done(assetV2Item))
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: it.toString()))
        }
    }

    override fun upload(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return flow<CloudStatus> {
            val realCloudPath = mUrl + assetV2Item.cloudPath
            withContext(Dispatchers.IO) {
                sardine.put(realCloudPath, File(assetV2Item.localPath), "application/octet-stream")
            }
            emit(CloudStatus.Done(assetV2Item))
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: it.toString()))
        }
    }

    override fun list(path: String): Flow<CloudStatus> {
        return flow<CloudStatus> {
            val list = withContext(Dispatchers.IO){listInner(path)}
            emit(CloudStatus.Done(list))
        }.catch {
            // a "404" in the message is reported as a not-found error code
            var code = -1
            if (!TextUtils.isEmpty(it.message)) {
                // This is a substring test, so any message that contains "404" anywhere maps to
                // code 404, and every other failure stays at -1.
                if (it.message!!.contains("404")) {
                    code = 404
                }
            }
            emit(CloudStatus.Error(code, it.message ?: it.toString()))
        }
    }

    override fun listRoot(): Flow<CloudStatus> {
        return flow<CloudStatus> {
            // An empty path makes listInner query mUrl itself, and each status from list is passed
            // through unchanged.
            list("").collect {
                emit(it)
            }
        }
    }

    fun listInner(cloudPath: String): List<AssetV2Item> {
        val realPath = mUrl + cloudPath
        // With depth 1 the server answers for the requested collection and its direct children,
        // and the loop keeps every entry, including the collection's own.
        val list = sardine.list(realPath, 1)
        val items: MutableList<AssetV2Item> = ArrayList()
        for (i in list.indices) {
            val resource = list[i]
            val item =  AssetV2Item()
            item.setCurState(AssetV2Item.SYNC_STATE.SYNC_SUCCESS)
            item.name = resource.name
            // The resource path relative to mUrl is stored, so entries in subfolders keep their folder part.
            item.cloudPath = (Uri.parse(resource.path).path ?: resource.path).removePrefix(Uri.parse(mUrl ?: "").path ?: "")
            // The modification date is stored as epoch milliseconds.
            item.lastModifyTime = resource.modified.time
            item.size = resource.contentLength
            items.add(item)
        }
        return items
    }

    override fun exist(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return flow<CloudStatus> {
            val realPath = mUrl + assetV2Item.cloudPath
            Log.d(TAG, "exist realPath = ${realPath}")
            // The Boolean result is emitted as the Done payload, and a network failure becomes
            // Error -1 instead of false.
            val exist = withContext(Dispatchers.IO) { sardine.exists(realPath) }
            emit(CloudStatus.Done(exist))
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }

    }

    override fun delete(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return flow<CloudStatus> {
            val realCloudPath = mUrl + assetV2Item.cloudPath
            withContext(Dispatchers.IO) {
                sardine.delete(realCloudPath)
            }
            emit(CloudStatus.Done(assetV2Item))
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }
    }

    override fun rename(assetV2Item: AssetV2Item, newName: String): Flow<CloudStatus> {
        return flow<CloudStatus> {
            // Only the last occurrence of the old name in cloudPath is replaced. For example, "/d/a.txt"
            // renamed to "b.txt" gives "/d/b.txt".
            val oldName = assetV2Item.getName()
            val idx = assetV2Item.cloudPath.lastIndexOf(oldName)
            // If the old name does not occur in cloudPath, newPath equals the old path and the
            // move targets the same address.
            val newPath = if (idx < 0) assetV2Item.cloudPath else assetV2Item.cloudPath.replaceRange(idx, idx + oldName.length, newName)
            withContext(Dispatchers.IO) {
                // The server move happens first. If it throws, renameLocal is skipped and only the
                // Error is emitted.
                sardine.move(mUrl + assetV2Item.cloudPath,  mUrl + newPath)
            }
            renameLocal(assetV2Item, newName)
            // The same item instance that was passed in is emitted.
            emit(CloudStatus.Done(assetV2Item))
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }
    }


}
