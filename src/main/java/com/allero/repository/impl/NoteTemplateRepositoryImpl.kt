/*
 * Repository for NoteTemplate that delegates to NoteTemplateDao; sync merges incoming templates by
 * id, inserting those not found and updating all others.
 */
package com.allero.repository.impl

import com.allero.repository.NoteTemplateRepository
import com.allero.repository.dao.NoteTemplateDao
import com.allero.repository.entity.NoteTemplate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class NoteTemplateRepositoryImpl(var noteTemplateDao: NoteTemplateDao) :
    NoteTemplateRepository {
    override suspend fun sync(entities: Array<out NoteTemplate>) {
        // Lookups run one at a time before each write. Any template that is found is updated with
        // no time check, so repeating the same sync calls update again for every template already
        // present.
        entities?.forEach {
            val noteTemplate = query(it.id).firstOrNull()
            if (noteTemplate == null) {
                // 本地未找到数据，直接插入
                insert(it)
            } else {
                // 找到了，进行数据更新
                update(it)
            }
        }

    }

    override fun getAll(): Flow<List<NoteTemplate>> {
        return noteTemplateDao.getAll()
    }

    override fun getAll(isDefault: Int): Flow<List<NoteTemplate>> {
        return noteTemplateDao.getAll(isDefault)
    }

    override fun get(id: Long): Flow<List<NoteTemplate>> {
        return noteTemplateDao.get(id)
    }

    /**
     * The array is spread to the DAO as is.
     */
    override suspend fun insert(vararg entities: NoteTemplate) {
        noteTemplateDao.insert(*entities)
    }

    override suspend fun update(entity: NoteTemplate) {
        noteTemplateDao.update(entity)
    }

    override suspend fun delete(entity: NoteTemplate) {
        noteTemplateDao.delete(entity)
    }

    /**
     * The return type is non-null, so sync's null check can only fire when this Flow completes
     * without emitting.
     */
    override fun query(id: Long): Flow<NoteTemplate> {
        return noteTemplateDao.query(id)
    }
}
