/*
 * Wraps whichever CloudV3Api backend is currently in cloud and forwards every operation to it, so
 * callers work with one fixed object while the backend can be swapped. Login, list, rename and
 * similar calls are passed straight through. Download, upload and delete are re-wrapped in new
 * flows that watch each CloudStatus as it arrives. On a Done or Error status they update the
 * item's sync state and the local asset database, then re-emit the status unchanged.
 */
package com.allero.cloud.asset3

import android.content.Context
import android.util.Log
import com.allero.cloud.asset3.local.LocalVirtualCloudV3
import com.allero.cloud.assets2.AssetOperatorApi
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.database.DBAssetOperatorImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.HashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * 用于云端存储的 management
 * 继承 CloudV3Api，所有操作委托给当前的 [cloud]
 * 1. 支持云存储的切换 [switchCloud]
 * 2. 支持云存储的保存 [save] 本地数据库保存
 */
object CloudV3Manager : CloudV3Api() {

    const val TAG: String = "CloudV3Manager"

    private var mContext: Context? = null

    /**
     * Scheduled pool with eight core threads; it is a public var, so callers may replace it.
     */
    var executorServiceSave: ScheduledExecutorService = ScheduledThreadPoolExecutor(8)

    /**
     * Local database store that mirrors sync results; upload saves to it, delete removes from it,
     * and download leaves it untouched.
     */
    private val saveAssetApi: AssetOperatorApi = DBAssetOperatorImpl()

    /**
     * Unlike switchCloud, this also keeps the context; calls made after it go to the new backend.
     */
    fun switchApi(context: Context, cloudV3Api: CloudV3Api) {
        mContext = context
        cloud = cloudV3Api
    }

    private fun clearDB() {
        saveAssetApi.clearAll()
    }

    fun switchCloud(cloudV3Api: CloudV3Api) {
        cloud = cloudV3Api
    }

    /**
     * Starts as the local backend. The wrapped flows in download, upload and delete read this
     * field only when they are collected, so a switch between building and collecting one of them
     * changes its target. The plain delegating methods read it at call time.
     */
    var cloud: CloudV3Api = LocalVirtualCloudV3()

    private fun save(assetV2Item: AssetV2Item) {
        saveAssetApi.save(assetV2Item)
    }

    private fun update(assetV2Item: AssetV2Item) {
        saveAssetApi.update(assetV2Item)
    }

    /**
     * Does nothing, so the current backend's init is not called through this object.
     */
    override fun init(context: Context) {

    }

    override fun login(login: HashMap<String, Any>): Flow<CloudStatus> {
        return cloud.login(login)
    }

    override fun download(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return flow {
            cloud.download(assetV2Item).also {
                it.collect {
                    when (it) {
                        is CloudStatus.Done<*> -> {
                            Log.d(TAG, "download ${assetV2Item.name} success")
                            assetV2Item.curState = AssetV2Item.SYNC_STATE.SYNC_SUCCESS
                            emit(it)
                        }

                        is CloudStatus.Error-> {
                            // The new Exception() is passed only so the log carries a stack trace
                            // from this point; the item's sync state is left as it was.
                            Log.d(TAG, "download ${assetV2Item.name} failed errorMsg = ${it.errorMsg}", Exception())
                            emit(it)
                        }

                        is CloudStatus.Process -> {
                            emit(it)
                        }
                    }
                }
            }
        }
    }

    override fun upload(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        // first upload asset
        // then update database
        return flow {
            cloud.upload(assetV2Item).also {
                it.collect {
                    when (it) {
                        is CloudStatus.Done<*> -> {
                            // State is set and saved before Done is re-emitted, so a collector
                            // that sees Done can rely on the database record already being
                            // written.
                            assetV2Item.curState = AssetV2Item.SYNC_STATE.SYNC_SUCCESS
                            save(assetV2Item)
                            emit(it)
                        }

                        is CloudStatus.Error -> {
                            // A failed upload is still saved, with SYNC_FAILED, so the database
                            // records the attempt.
                            assetV2Item.curState = AssetV2Item.SYNC_STATE.SYNC_FAILED
                            save(assetV2Item)
                            emit(it)
                        }

                        is CloudStatus.Process -> {
                            emit(it)
                        }
                    }
                }
            }
        }
    }


    override fun list(path: String): Flow<CloudStatus> {
        return cloud.list(path)
    }

    override fun listRoot(): Flow<CloudStatus> {
        return cloud.listRoot()
    }

    override fun delete(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return flow {
            cloud.delete(assetV2Item).also {
                it.collect {
                    when (it) {
                        is CloudStatus.Done<*> -> {
                            // The local record is removed only after the backend reports Done; an
                            // Error or Process status leaves it in place.
                            saveAssetApi.delete(assetV2Item)
                            emit(it)
                        }

                        is CloudStatus.Error -> {
                            emit(it)
                        }

                        is CloudStatus.Process -> {
                            emit(it)
                        }

                    }
                }
            }
        }
    }

    override fun exist(assetV2Item: AssetV2Item): Flow<CloudStatus> {
        return cloud.exist(assetV2Item)
    }

    override fun loginOut(): Flow<CloudStatus> {
        return cloud.loginOut()
    }

    override fun rename(assetV2Item: AssetV2Item, newName: String): Flow<CloudStatus> {
        return cloud.rename(assetV2Item, newName)
    }

    override fun getFile(path: String, fileName: String): Flow<CloudStatus> {
        return cloud.getFile(path, fileName)
    }
}
