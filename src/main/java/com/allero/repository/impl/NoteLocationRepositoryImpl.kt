/*
 * Stores note locations by passing calls to NoteLocationDao. sync inserts or updates each entity
 * one at a time, using the first emission of the DAO's query Flow as the stored row.
 */
package com.allero.repository.impl

import com.allero.repository.NoteLocationRepository
import com.allero.repository.dao.NoteLocationDao
import com.allero.repository.entity.NoteLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class NoteLocationRepositoryImpl(var locationDao: NoteLocationDao):NoteLocationRepository {


    override suspend fun sync(entities: Array<out NoteLocation>) {


        entities.forEach { entity ->
            val oldEntity = query(entity.id).firstOrNull()
            // Any stored row with the same id is overwritten, with no time comparison.
            if (oldEntity == null){
                insert(entity)
            }else{
                update(entity)
            }
        }

    }

    override fun getAll(): Flow<List<NoteLocation>> = locationDao.getAll()

    override fun getDefaultLocation(): Flow<List<NoteLocation>> =locationDao.getDefaultLocation()


    override suspend fun delete(entity: NoteLocation) {
        locationDao.delete(entity)
    }

    /**
     * The vararg is spread back out so that the DAO gets every entity in a single insert call.
     */
    override suspend fun insert(vararg entities: NoteLocation) {
        locationDao.insert(*entities)
    }

    override suspend fun update(entity: NoteLocation) {
        locationDao.update(entity)
    }

    override fun query(id: Long): Flow<NoteLocation?> {
        return locationDao.query(id)
    }


}
