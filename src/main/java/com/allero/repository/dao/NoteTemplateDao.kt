/*
 * Room data access for note templates. Reads are Flows refreshed after table writes, and both
 * getAll lists put the newest id first.
 */
package com.allero.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.allero.repository.entity.NoteTemplate
import kotlinx.coroutines.flow.Flow

@Dao
interface NoteTemplateDao {
    @Query("SELECT * FROM note_template ORDER BY ID DESC")
    fun getAll(): Flow<List<NoteTemplate>>


    /**
     * This overload of getAll keeps only templates whose isDefault column equals the argument.
     */
    @Query("SELECT * FROM note_template where isDefault = :isDefault ORDER BY ID DESC")
    fun getAll(isDefault:Int): Flow<List<NoteTemplate>>
    /**
     * Same lookup as query, but returned as a list that is empty when the id has no row.
     */
    @Query("select * from note_template where id = :id")
    fun get(id: Long): Flow<List<NoteTemplate>>

    @Query("SELECT * FROM note_template where id = :id")
    fun query(id: Long): Flow<NoteTemplate>

    /**
     * REPLACE overwrites a template with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entities: NoteTemplate)

    @Update
    suspend fun update(entity: NoteTemplate)

    @Delete
    suspend fun delete(template: NoteTemplate)

}
