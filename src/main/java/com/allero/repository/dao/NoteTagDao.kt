/*
 * Room data access for note_tag rows, each with a title. Reads are Flows that Room refreshes after
 * writes. search matches substrings while get matches exact titles.
 */
package com.allero.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.allero.repository.entity.NoteTag
import kotlinx.coroutines.flow.Flow

@Dao
interface NoteTagDao {
    @Query("SELECT * FROM note_tag ORDER BY ID DESC")
    fun getAll(): Flow<List<NoteTag>>

    /**
     * Substring match on the title column; % or _ inside the argument also act as wildcards.
     */
    @Query("select * from note_tag where title like '%' || :tag ||'%'")
    fun search(tag:String):Flow<List<NoteTag>>

    /**
     * Exact match on title. It returns a list because nothing here keeps titles unique, and the
     * list is empty when none match.
     */
    @Query("select * from note_tag where title = :title")
    fun get(title:String):Flow<List<NoteTag>>

    @Query("SELECT * FROM note_tag where id = :id")
    fun query(id: Long): Flow<NoteTag>

    /**
     * REPLACE overwrites a tag with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entities: NoteTag)

    @Update
    suspend fun update(tag: NoteTag)

    @Delete
    suspend fun delete(tag: NoteTag)

}
