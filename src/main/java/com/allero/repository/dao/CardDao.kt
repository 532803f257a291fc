/*
 * Room data access for Card rows. Reads return Flows that re-emit after each change to the card
 * table, and writes are suspend calls. The countdown and accumulative queries splice CardConst
 * values into the SQL text at compile time, so those filters carry no bound parameter.
 */
package com.allero.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.allero.repository.entity.Card
import com.allero.repository.entity.CardConst
import kotlinx.coroutines.flow.Flow

@Dao
interface CardDao {
    @Query("SELECT * FROM card ORDER BY createTime DESC")
    fun getAll(): Flow<List<Card>>

    @Query("SELECT count(*) FROM card")
    fun count(): Flow<Int>

    @Query("SELECT * FROM card where id = :id")
    fun query(id: Long): Flow<Card>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entities: Card)

    @Update
    suspend fun update(entity: Card)

    @Delete
    suspend fun delete(entity: Card)

    @Query("DELETE FROM card")
    suspend fun clear()

    /**
     * Matches rows whose time column is greater than the argument. With a single Card return type,
     * Room hands back only the first matching row.
     */
    @Query("SELECT * FROM card where  time > :id")
    fun get(id: Long): Flow<Card>


    // 查询所有的倒数日的card
    @Query("SELECT * FROM card where type = " + CardConst.COUNTDOWN_TYPE + " ORDER BY createTime DESC")
    fun getCountdown(): Flow<List<Card>>


    // 查询所有的累计日的card
    @Query("SELECT * FROM card where type = " + CardConst.ACCUMULATIVE_TYPE + " ORDER BY createTime DESC")
    fun getAccumulative(): Flow<List<Card>>
}
