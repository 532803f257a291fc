/*
 * Wraps AssetDao with logging and a duplicate-name check on insert, and implements the same
 * interface so callers can use it in place of the DAO. The other methods pass straight through to
 * the DAO.
 */
package com.allero.cloud.database

import android.util.Log
import com.allero.cloud.assets2.AssetV2Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class AssetRepository (
    private val assetDao: AssetDao,
): AssetDao{

    companion object {
        const val TAG = "AssetRepository"
    }

    override suspend fun clear() {
        assetDao.clear()
    }

    override suspend fun insert(vararg entities: AssetV2Item) {
        for(item in entities){
            // Taking only the first count ends the collection at once. Items are checked one at a
            // time after the earlier inserts, so a name repeated within one call is stored once,
            // and names already present are skipped without an error.
            if(exist(item.name).first()  == 0){
                Log.d(TAG,"insert ${item.name}")
                assetDao.insert(item)
            }
        }
    }

    override suspend fun delete(entity: AssetV2Item) {
        Log.d(TAG,"delete ${entity.name}")
        assetDao.delete(entity)
    }

    override suspend fun update(entity: AssetV2Item) {
        Log.d(TAG,"update ${entity.name}")
        assetDao.update(entity)
    }

    override fun exist(name: String): Flow<Int> {
        return assetDao.exist(name)
    }

    override fun queryAll(): Flow<List<AssetV2Item>> {
        Log.d(TAG,"queryAll")
        return assetDao.queryAll()
    }

    override fun queryNotSuccess(): Flow<List<AssetV2Item>> {
        return assetDao.queryNotSuccess()
    }

    override fun query(fileType: AssetV2Item.FILE_TYPE): Flow<List<AssetV2Item>> {
        Log.d(TAG,"query $fileType")
        return assetDao.query(fileType)
    }

    override suspend fun updateAllNoSync(){
        assetDao.updateAllNoSync()
    }
}
