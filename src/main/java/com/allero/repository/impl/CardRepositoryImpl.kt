/*
 * Card repository that passes reads, counts and writes to the DAO and exposes reads as flows. sync
 * merges incoming cards one at a time. It reads the first value emitted for each id, inserts the
 * card when that value is null, and updates it only when the incoming time is newer. Because query
 * results come from the DAO, sync sees whatever it currently holds.
 */
package com.allero.repository.impl

import com.allero.repository.CardRepository
import com.allero.repository.dao.CardDao
import com.allero.repository.entity.Card
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class CardRepositoryImpl(var cardDao: CardDao) : CardRepository {
    /**
     * An incoming card whose time equals or is older than the stored card's time is skipped. For
     * example, a stored time of 200 blocks an incoming time of 200 or 150, and 250 replaces it.
     */
    override suspend fun sync(entities: Array<out Card>) {
        entities.forEach {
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
        cardDao.clear()
    }

    override fun getAll(): Flow<List<Card>> {
        return cardDao.getAll()
    }

    override fun getAccumulative(): Flow<List<Card>> {
        return cardDao.getAccumulative()
    }


    override fun getCountdown(): Flow<List<Card>> {
        return cardDao.getCountdown()
    }

    override fun get(id: Long): Flow<Card> {
        return cardDao.get(id)
    }

    override fun count(): Flow<Int> {
        return cardDao.count()
    }

    override suspend fun insert(entities: Array<out Card>) {
        // The spread operator passes the array elements to the DAO's vararg insert in one call.
        cardDao.insert(*entities)
    }

    override suspend fun update(entity: Card) {
        cardDao.update(entity)
    }

    override suspend fun delete(entity: Card) {
        cardDao.delete(entity)
    }

    override fun query(id: Long): Flow<Card> {
        return cardDao.query(id)
    }
}
