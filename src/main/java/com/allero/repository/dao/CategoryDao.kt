/*
 * Room data access for a category tree in which each row points to its parent through
 * parentCategoryId. Every read is a Flow that Room refreshes after any write to the table. Callers
 * walk the tree by fetching the roots and then each level's children by id. Inserts replace rows
 * that share a primary key, and clear empties the whole table.
 */
package com.allero.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.allero.repository.entity.Category
import com.allero.repository.entity.CategoryConst
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryDao {
    /**
     * There is no ORDER BY, so the row order is left to SQLite.
     */
    @Query("SELECT * FROM category")
    fun getAll(): Flow<List<Category>>

    @Query("SELECT * FROM category where id = :id")
    fun query(id: Long): Flow<Category?>

    @Query("SELECT * FROM category where id = :id order by ID ")
    fun getById(id: Long): Flow<List<Category>>

    /**
     * startIndex is a row offset, not a page number: startIndex 20 with limitOffset 10 returns
     * rows 21 to 30. Ordering by id keeps pages stable.
     */
    @Query("SELECT * FROM category  order by ID LIMIT :limitOffset OFFSET :startIndex")
    fun getByPage(startIndex: Int, limitOffset: Int): Flow<List<Category>>


    /**
     * Room expands the array into the IN list. Ids with no row are skipped, and an empty array
     * gives an empty list.
     */
    @Query("SELECT * FROM category WHERE id IN (:ids) order by ID")
    fun getAllByIds(ids: LongArray): Flow<List<Category>>

    /**
     * Returns direct children only, one level down; grandchildren need a further call per child.
     */
    @Query("SELECT * FROM category where parentCategoryId = :categoryId  order by ID")
    fun getCategoryChildren(categoryId: Long): Flow<List<Category>>


    /**
     * Root categories have parentCategoryId -1, the same value as CategoryConst.NOT_DEF_CATEGORY_ID.
     */
    @Query("SELECT * FROM category where parentCategoryId = -1  order by ID")
    fun getAllRootCategory(): Flow<List<Category>>

    /**
     * Emits null when no category is marked default, and only the first matching row if several
     * are.
     */
    @Query("SELECT * FROM category where isDefault = " + CategoryConst.IS_DEFAULT)
    fun getDefault(): Flow<Category?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg categories: Category)

    @Update
    suspend fun update(category: Category)

    @Delete
    suspend fun delete(category: Category)

    @Query("DELETE FROM category")
    suspend fun clear()
}
