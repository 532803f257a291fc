/*
 * Repository for NoteTag that forwards reads and writes to NoteTagDao, with sync as the only
 * method adding logic: it looks up each incoming tag by id and then inserts or updates it.
 */
package com.allero.repository.impl

import com.allero.repository.NoteTagRepository
import com.allero.repository.dao.NoteTagDao
import com.allero.repository.entity.NoteTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class NoteTagRepositoryImpl(var noteTagDao: NoteTagDao) :
    NoteTagRepository {


    override suspend fun sync(entities: Array<out NoteTag>) {
        entities?.forEach {
            // Unlike note sync, no timestamps are compared here: any tag whose lookup yields a
            // value is overwritten by the incoming copy. Only a Flow that completes without
            // emitting gives null and leads to an insert.
            val noteTag = query(it.id).firstOrNull()
            if (noteTag == null) {
                // 本地未找到数据，直接插入
                insert(it)
            } else {
                // 找到了，进行数据更新
                update(it)
            }
        }

    }

    override fun getAll(): Flow<List<NoteTag>> {
        return noteTagDao.getAll()
    }

    override fun get(title: String): Flow<List<NoteTag>> {
        return noteTagDao.get(title)
    }

    override fun search(tag: String): Flow<List<NoteTag>> {
        return noteTagDao.search(tag)
    }

    override suspend fun insert(vararg entities: NoteTag) {
        noteTagDao.insert(*entities)
    }

    override suspend fun update(entity: NoteTag) {
        noteTagDao.update(entity)
    }

    override suspend fun delete(entity: NoteTag) {
        noteTagDao.delete(entity)
    }

    override fun query(id: Long): Flow<NoteTag> {
        return noteTagDao.query(id)
    }


}
