/*
 * Room data access for the Caps table: getAll and query return Flows that re-emit after each
 * change to the table, and the suspend methods write. getAll lists entries by time, newest first.
 */
package com.allero.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.allero.repository.entity.Caps
import kotlinx.coroutines.flow.Flow

@Dao
interface CapsDao {

    @Query("SELECT * FROM Caps ORDER BY time DESC")
    fun getAll(): Flow<List<Caps>>

    @Query("SELECT * FROM Caps where id = :id limit 1")
    fun query(id: Long): Flow<Caps?>

    /**
     * REPLACE overwrites any row with the same id. Caps ids default to the creation millisecond,
     * so two entries made in the same millisecond keep only the later one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entities: Caps)

    @Update
    suspend fun update(entity: Caps)

    @Delete
    suspend fun delete(entity: Caps)

    @Query("DELETE FROM Caps ")
    suspend fun clear()
}
