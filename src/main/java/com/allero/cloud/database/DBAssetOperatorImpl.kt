/*
 * Saves asset items through the shared asset repository, running each write on an IO coroutine so
 * callers return at once. save and update first ask every interceptor and drop the item if any one
 * claims it. delete also removes the item's local file before the database row.
 */
package com.allero.cloud.database

import android.text.TextUtils
import com.allero.cloud.assets2.AssetOperatorApi
import com.allero.cloud.assets2.AssetV2Item
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DBAssetOperatorImpl : AssetOperatorApi {

    /**
     * The checks run in order and the first true result stops the loop, so reordering changes only
     * which checks run, never whether the item is dropped.
     */
    private val interceptors = listOf(
        BackupInterceptor(), JsonInterceptor(), IgnoreInterceptor()
    )

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    internal val repository: AssetRepository = CloudRepositoryManager.assetRepository


    override fun save(assetV2Item: AssetV2Item) {
        for (interceptor in interceptors) {
            if (interceptor.isInterceptor(assetV2Item)) {
                return
            }
        }
        coroutineScope.launch {
            // Inserts only when the first value emitted for this name is zero or below, so an
            // existing name is not inserted twice.
            if (repository.exist(assetV2Item.name).first() <= 0) {
                repository.insert(assetV2Item)
            }
        }
    }

    override fun update(assetV2Item: AssetV2Item) {
        for (interceptor in interceptors) {
            if (interceptor.isInterceptor(assetV2Item)) {
                return
            }
        }
        coroutineScope.launch {
            repository.update(assetV2Item)
        }
    }

    override fun clearAll() {
        coroutineScope.launch {
            repository.clear()
        }
    }

    override fun delete(assetV2Item: AssetV2Item) {
        coroutineScope.launch {
            if (!TextUtils.isEmpty(assetV2Item.localPath)) {
                File(assetV2Item.localPath).delete()
            }

            repository.delete(assetV2Item)
        }
    }
}
