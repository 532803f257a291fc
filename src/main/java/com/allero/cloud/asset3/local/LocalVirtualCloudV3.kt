/*
 * Backs the cloud API with the device's public Downloads folder, so every cloud path resolves
 * under cloudDir. Each operation returns a cold Flow that emits one CloudStatus: Done with its
 * result, or, for six of the ten operations, Error(-1, message) when the block throws. Upload
 * copies a local file into cloudDir, and listing reads that folder back through fileToAssetItem,
 * whose cloudPath is relative to cloudDir. Call init first so the folder exists; upload checks it
 * again itself.
 */
package com.allero.cloud.asset3.local

import android.content.Context
import android.os.Environment
import android.util.Log
import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.asset3.CloudV3Api
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.CloudV2UserInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LocalVirtualCloudV3 : CloudV3Api() {
    companion object {

        const val TAG = "LocalVirtualCloud"

        /**
         * Resolved once when the class loads and shared by every instance and every operation.
         */
        val cloudDir: File = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )

    }

    override fun init(context: Context) {
        isInit = true
        judgeMkdir()
    }

    private fun judgeMkdir() {
        // Creates the folder only when it is missing, including any missing parents.
        if (!cloudDir.exists()) {
            cloudDir.mkdirs()
        }
    }

    override fun login(login: HashMap<String, Any>): Flow<CloudStatus> {
        return flow {
            emit(CloudStatus.Done(CloudV2UserInfo("Local")))
        }
    }

    override fun download(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return flow<CloudStatus> {
            withContext(Dispatchers.IO) {
                Log.d(TAG, "download  cloud  ${assetV2Item.localPath}" + " =>  " + assetV2Item.localPath)
            }
            emit(CloudStatus.Done(assetV2Item))
        }.catch {
            // A throwable with a null message becomes an empty string.
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }
    }

    override fun upload(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return flow<CloudStatus> {
            judgeMkdir()
            // The cloud path is taken relative to cloudDir, so cloudPath "note1" lands at
            // Downloads/note1.
            val cloudFile = File(cloudDir.path, assetV2Item.cloudPath);
            withContext(Dispatchers.IO) {
                Log.d(TAG, "upload  = ${assetV2Item.localPath}" + " =>  " + cloudFile.path)
                // use closes both streams even when copyTo throws, and the exception then reaches
                // catch and is emitted as Error.
                FileInputStream(assetV2Item.localPath).use { input ->
                    FileOutputStream(cloudFile).use { output -> input.copyTo(output) }
                }
            }
            emit(CloudStatus.Done(assetV2Item))
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }
    }

    override fun list(path: String): Flow<CloudStatus> {
        return flow<CloudStatus> {
            // The path is joined after a separator, so an empty path lists cloudDir itself, like
            // listRoot.
            emit(CloudStatus.Done(innerList(cloudDir.path + File.separator + path)))
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }
    }

    // Only files whose names start with "note" are listed
    private fun innerList(path: String): List<AssetV2Item> {
        val file = File(path)
        // listFiles returns null when the path is not a readable directory, which yields an empty
        // list instead of an error.
        return file.listFiles { pathname -> pathname.name.startsWith("note") }
            ?.map {
                fileToAssetItem(it)
            }?.toMutableList() ?: mutableListOf()
    }

    fun fileToAssetItem(file: File): AssetV2Item {
        return AssetV2Item().apply {
            // cloudPath is set to the file's path relative to cloudDir.
            cloudPath = file.path.removePrefix(cloudDir.path + File.separator)
            lastModifyTime = file.lastModified()
            name = file.name
        }
    }


    override fun listRoot(): Flow<CloudStatus> {
        return flow<CloudStatus> {
            emit(CloudStatus.Done(innerList(cloudDir.path)))
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }
    }

    override fun delete(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return flow<CloudStatus> {
            emit(CloudStatus.Done(assetV2Item))
        }
    }

    override fun exist(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return flow<CloudStatus> {
            val file = File(cloudDir.path + File.separator + assetV2Item.cloudPath)
            // Emits a Boolean rather than the item, so callers must read Done's payload as true or
            // false.
            emit(CloudStatus.Done(file.exists()))
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }
    }

    override fun loginOut(): Flow<CloudStatus> {
        return flow<CloudStatus> {
            // Clears the shared login flag without catching errors, so any throw propagates to the
            // collector.
            isLogin = false
            emit(CloudStatus.Done(true))
        }
    }

    override fun rename(assetV2Item: AssetV2Item, newName: String): Flow<CloudStatus> {
        return flow<CloudStatus> {
            emit(CloudStatus.Done(assetV2Item))
        }
    }

    override fun getFile(path: String, fileName: String): Flow<CloudStatus> {
        return flow<CloudStatus> {
            val file = File(cloudDir.path + File.separator + path + File.separator + fileName)
            // The file need not exist, and a missing file gives lastModifyTime 0, since
            // File.lastModified returns 0 for it.
            emit(CloudStatus.Done(fileToAssetItem(file)))
        }.catch {
            emit(CloudStatus.Error(-1, it.message ?: ""))
        }
    }
}
