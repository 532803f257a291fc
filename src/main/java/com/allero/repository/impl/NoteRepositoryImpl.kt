/*
 * Repository for Note entities that hands each call straight to NoteDao, returning its Flows for
 * reads and suspending for writes. The one method with its own logic is sync, which merges
 * incoming notes into local storage by looking each one up through query and then choosing between
 * insert and update.
 */
package com.allero.repository.impl

import com.allero.repository.CategoryRepository
import com.allero.repository.NoteRepository
import com.allero.repository.dao.NoteDao
import com.allero.repository.entity.Note
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class NoteRepositoryImpl(
    var noteDao: NoteDao,
    var categoryRepository: CategoryRepository
) :
    NoteRepository {


    /**
     * Entities are handled one at a time in array order, and each write is awaited before the next
     * lookup begins.
     */
    override suspend fun sync(entities: Array<out Note>) {
        entities?.forEach {
            // firstOrNull takes only the first emission of the query Flow and then stops, giving a
            // one-off snapshot rather than a subscription; a null id makes !! throw
            // NullPointerException, which aborts the remaining entities.
            val first = query(it.id!!).firstOrNull()
            // An existing note is updated only when the incoming time or modifyTime is strictly
            // greater; e.g. local 100/60 against incoming 100/50 is skipped, while incoming 120/50
            // updates, and equal timestamps never write.
            if (first == null) {
                // 本地未找到数据，直接插入
                insert(it)
            } else if (it.time > first.time || it.modifyTime > first.modifyTime) {
                // 找到了，进行数据更新
                update(it)

            }
        }

    }

    override suspend fun clear() {
        noteDao.clear()
    }

    override fun getNoteCountByCategoryId(categoryId: Long): Flow<Int> {
        return noteDao.getNoteCountByCategoryId(categoryId)
    }

    override fun getAllByDay(
        timeStart: Long,
        timeEnd: Long,
        isRemove: Int
    ): Flow<List<Note>> {
        return noteDao.getAllByDay(timeStart, timeEnd, isRemove)
    }

    override fun getAllByDayDesc(
        timeStart: Long,
        timeEnd: Long,
        isRemove: Int
    ): Flow<List<Note>> {
        return noteDao.getAllByDayDesc(timeStart, timeEnd, isRemove)
    }

    override fun getAllByTag(tag: String): Flow<List<Note>> {
        return noteDao.getAllByTag(tag)
    }


    override fun getAll(): Flow<List<Note>> {
        return noteDao.getAll()
    }

    override fun getNoteByIsRemove(isRemove: Int): Flow<List<Note>> {
        return noteDao.getNoteByIsRemove(isRemove)
    }

    override fun getAllByIds(ids: LongArray): Flow<List<Note>> {
        return noteDao.getAllByIds(ids)
    }

    /**
     * startIndex and limitOffset pass through unchanged, so callers do any page-to-offset
     * arithmetic.
     */
    override fun getByPage(isRemove: Int, startIndex: Int, limitOffset: Int): Flow<List<Note>> {
        return noteDao.getByPage(isRemove, startIndex, limitOffset)
    }

    override suspend fun clearRemovedNote() {
        noteDao.clearRemovedNote()
    }

    override fun countRemovedNote(): Flow<Int> {
        return noteDao.countRemovedNote()
    }

    override fun countNote(): Flow<Int> {
        return noteDao.countNote()
    }

    override fun getAllAfter(after: Long): Flow<List<Note>> {
        return noteDao.getAllAfter(after)
    }

    override suspend fun insert(vararg entities: Note) {
        noteDao.insert(*entities)
    }

    override suspend fun delete(entity: Note) {
        noteDao.delete(entity)
    }

    override suspend fun update(entity: Note) {
        noteDao.update(entity)
    }

    override fun getLastNote(): Flow<Note?> {
        return noteDao.getLastNote()
    }

    override fun getDataByCategory(
        categoryId: Long,
        startIndex: Int,
        limitOffset: Int
    ): Flow<List<Note>> {
        return noteDao.getDataByCategory(categoryId, startIndex, limitOffset)
    }

    override fun getDataByCategory(categoryId: Long): Flow<List<Note>> {
        return noteDao.getDataByCategory(categoryId)
    }

    override fun queryByKeyword(newText: String): Flow<List<Note>> {
        return noteDao.queryByKeyword(newText)
    }

    override fun queryByKeywordNotIncludeTrash(newText: String): Flow<List<Note>> {
        return noteDao.queryByKeywordNotIncludeTrash(newText)
    }

    override fun random(): Flow<List<Note>> {
        return noteDao.random()
    }

    override suspend fun removeByCategoryId(categoryId: Long?) {
        noteDao.removeByCategoryId(categoryId)
    }

    /**
     * sync reads only the first value of this Flow.
     */
    override fun query(id: Long): Flow<Note?> {
        return noteDao.query(id)
    }


}
