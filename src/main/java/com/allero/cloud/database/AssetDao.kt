/*
 * Room data access for the assets table: writes are suspend calls, and queries return Flows that
 * emit again whenever the table changes.
 */
package com.allero.cloud.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.allero.cloud.assets2.AssetV2Item
import kotlinx.coroutines.flow.Flow

@Dao
interface AssetDao {

    @Insert
    suspend fun insert(vararg entities: AssetV2Item)
    @Delete
    suspend fun delete(entity: AssetV2Item)
    @Update
    suspend fun update(entity: AssetV2Item)

    @Query("SELECT * FROM assets where type = :fileType order by zipTime DESC")
    fun query(fileType: AssetV2Item.FILE_TYPE): Flow<List<AssetV2Item>>

    @Query("SELECT * FROM assets order by id DESC")
    fun queryAll(): Flow<List<AssetV2Item>>

    @Query("SELECT * FROM assets where curState != 3 order by id DESC")
    fun queryNotSuccess(): Flow<List<AssetV2Item>>

    @Query("delete from assets")
    suspend fun clear()

    /**
     * Emits the number of rows with this name; AssetRepository reads only its first value to skip
     * inserting duplicates.
     */
    @Query("SELECT Count(*) FROM assets where name = :name")
    fun exist(name:String): Flow<Int>

    /**
     * There is no where clause, so every row is changed.
     */
    @Query("update assets set curState=1")
    suspend fun updateAllNoSync()

}
