/*
 * Caps repository that hands each call straight to the DAO, except for a sync step that merges
 * incoming entities with the stored rows. For each entity, sync looks up the stored row by id,
 * inserts it if there is none, and otherwise keeps whichever copy has the newer time.
 */
package com.allero.repository.impl

import com.allero.repository.CapsRepository
import com.allero.repository.dao.CapsDao
import com.allero.repository.entity.Caps
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class CapsRepositoryImpl(var capsDao: CapsDao) : CapsRepository {
    /**
     * Entities are handled one at a time in order. A stored row is overwritten only when the
     * incoming time is strictly greater. For example, a stored time of 100 is replaced by 150 but
     * not by 100.
     */
    override suspend fun sync(entities: Array<out Caps>) {
        entities.forEach {
            // This takes only the first value the query flow emits. A null result sends the entity
            // down the insert path.
            val data = query(it.id).firstOrNull()
            if (data == null) {
                insert(arrayOf(it))
            } else {
                if (it.time > data.time) {
                    update(it)
                }
            }
        }
    }

    override suspend fun clear() {
        capsDao.clear()
    }

    override fun getAll(): Flow<List<Caps>> {
        return capsDao.getAll()
    }

    override suspend fun insert(entities: Array<out Caps>) {
        capsDao.insert(*entities)
    }

    override suspend fun delete(entity: Caps) {
        capsDao.delete(entity)
    }

    override suspend fun update(entity: Caps) {
        capsDao.update(entity)
    }

    override fun query(id: Long): Flow<Caps?> {
        return capsDao.query(id)
    }
}
