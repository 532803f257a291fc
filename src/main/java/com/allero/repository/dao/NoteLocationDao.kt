/*
 * Room data access for note_location rows. Reads are Flows that re-emit after table changes, and
 * the suspend writes are matched by primary key.
 */
package com.allero.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.allero.repository.entity.NoteLocation
import kotlinx.coroutines.flow.Flow

@Dao
interface NoteLocationDao {

    /**
     * There is no ORDER BY, so the row order is left to SQLite.
     */
    @Query("SELECT * FROM note_location")
    fun getAll(): Flow<List<NoteLocation>>

    /**
     * Emits null when no row has this id.
     */
    @Query("SELECT * FROM note_location where id = :id")
    fun query(id: Long): Flow<NoteLocation?>
    /**
     * Returns a list because nothing here limits isDefault = 1 to a single row.
     */
    @Query("SELECT * FROM note_location where isDefault = 1")
    fun getDefaultLocation(): Flow<List<NoteLocation>>

    /**
     * REPLACE overwrites a row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entities: NoteLocation)

    @Update
    suspend fun update(entity: NoteLocation)

    @Delete
    suspend fun delete(entity: NoteLocation)
}
