/*
 * Room data access for notes. Stored and trashed notes share one table: the isRemove column holds
 * NoteConstant.STORE (0) or REMOVED (1), and each query either filters on it or does not. Every
 * read is a Flow that re-emits after writes to the note table, and writes are suspend calls.
 * clearRemovedNote and clear delete rows for good.
 */
package com.allero.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.allero.repository.entity.Note
import com.allero.repository.entity.NoteConstant
import kotlinx.coroutines.flow.Flow

@Dao
interface NoteDao {
    /**
     * Ordered by id, not by the note's time, and trashed notes are included.
     */
    @Query("SELECT * FROM note ORDER BY ID DESC")
    fun getAll(): Flow<List<Note>>

    @Query(
        "SELECT * FROM note where time > :timeStart AND time < :timeEnd and isRemove = :isRemove  ORDER BY time ASC"
    )
    /**
     * Notes dated (time) within the window. Both bounds are exclusive, so a note dated exactly at
     * timeStart or timeEnd is left out. Oldest first.
     */
    fun getAllByDay(
        timeStart: Long,
        timeEnd: Long,
        isRemove: Int
    ): Flow<List<Note>>

    @Query(
        "SELECT * FROM note where time > :timeStart AND time < :timeEnd and isRemove = :isRemove ORDER BY time DESC"
    )
    /**
     * Same window as getAllByDay, but newest first.
     */
    fun getAllByDayDesc(
        timeStart: Long,
        timeEnd: Long,
        isRemove: Int
    ): Flow<List<Note>>

    @Query("SELECT * FROM note where id = :id")
    fun query(id: Long): Flow<Note?>

    /**
     * REPLACE overwrites a note with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg notes: Note)

    @Update
    suspend fun update(note: Note)

    @Delete
    suspend fun delete(note: Note)

    /**
     * Deletes every note, stored and trashed alike.
     */
    @Query("DELETE FROM note")
    suspend fun clear()

    /**
     * Picks the highest rowid, so the most recently inserted row rather than the latest time
     * value. Emits null on an empty table.
     */
    @Query("select * from note order by rowid desc limit 1")
    fun getLastNote(): Flow<Note?>

    /**
     * Permanently deletes trashed notes; stored notes are untouched.
     */
    @Query("DELETE FROM note WHERE isRemove=" + NoteConstant.REMOVED)
    suspend fun clearRemovedNote()


    @Query("select count(*) from note where isRemove = " + NoteConstant.STORE)
    fun countNote(): Flow<Int>

    @Query("select * from note where note.isRemove = :isRemove")
    fun getNoteByIsRemove(isRemove: Int): Flow<List<Note>>


    /**
     * There is no isRemove filter, so trashed notes appear too.
     */
    @Query("select * from note where  time > :after ORDER BY time ASC")
    fun getAllAfter(after: Long): Flow<List<Note>>

    /**
     * Pages by the categoryId column; the one-argument overload returns the category's notes that
     * are not in the trash.
     */
    @Query("select * from note where categoryId = :categoryId order by time desc limit :limitOffset offset :startIndex")
    fun getDataByCategory(categoryId: Long, startIndex: Int, limitOffset: Int): Flow<List<Note>>


    /**
     * Counts trashed notes as well, which matches the paged getDataByCategory rather than the
     * one-argument overload.
     */
    @Query("select count(*) from note where categoryId = :categoryId")
    fun getNoteCountByCategoryId(categoryId: Long): Flow<Int>


    /**
     * 查询某个分类下的所有note
     */
    @Query(
        "select * from note where categoryId = :categoryId and isRemove = " + NoteConstant.STORE + " ORDER BY time DESC"
    )
    fun getDataByCategory(categoryId: Long): Flow<List<Note>>


    /**
     * Notes whose comma-separated tags hold the given tag as one whole tag.
     */
    @Query("select * from note where instr(','||tags||',', ','||:tag||',') > 0  ORDER BY time DESC")
    fun getAllByTag(tag: String): Flow<List<Note>>

    /**
     * Ids without a row are skipped, and no isRemove filter applies. There is no ORDER BY, so the
     * result order is not tied to the array.
     */
    @Query("SELECT * FROM note WHERE id IN (:ids)")
    fun getAllByIds(ids: LongArray): Flow<List<Note>>

    /**
     * startIndex is a row offset: isRemove 0, startIndex 40 and limitOffset 20 give the 41st to
     * 60th stored notes, newest first.
     */
    @Query("SELECT * FROM note where isRemove = :isRemove ORDER BY time DESC LIMIT :limitOffset OFFSET :startIndex")
    fun getByPage(isRemove: Int, startIndex: Int, limitOffset: Int): Flow<List<Note>>

    /**
     * Returns a list of at most one note, empty when nothing is stored. Trashed notes are never
     * picked.
     */
    @Query("select * from note where isRemove = " + NoteConstant.STORE + " order by RANDOM() limit 1")
    fun random(): Flow<List<Note>>


    @Query("select count(*) from note where isRemove = " + NoteConstant.REMOVED)
    fun countRemovedNote(): Flow<Int>

    /**
     * 查询标题或内容包含newText关键字
     */
    @Query("select * from note where content like '%'||:newText||'%'  or title like '%'||:newText||'%'  order by id desc")
    fun queryByKeyword(newText: String): Flow<List<Note>>

    /**
     * 查询标题或内容包含newText关键字
     */
    @Query("select * from note where  ( content like '%'||:newText||'%'  or title like '%'||:newText||'%' ) and isRemove != " + NoteConstant.REMOVED + "   order by id desc")
    fun queryByKeywordNotIncludeTrash(newText: String): Flow<List<Note>>

    /**
     * 删除某个分类下的所有note
     */
    @Query("delete from note where categoryId = :categoryId")
    suspend fun removeByCategoryId(categoryId: Long?)
}
