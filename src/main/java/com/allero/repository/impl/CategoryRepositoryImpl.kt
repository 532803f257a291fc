/*
 * Stores and reads note categories by passing most calls straight to CategoryDao, and adds merge
 * and lookup logic on top. Each read that needs a value now takes the first emission of a DAO Flow
 * with firstOrNull, so it works on a single snapshot rather than watching for changes. sync
 * inserts categories whose id is not yet stored and replaces stored ones only when the incoming
 * time is newer. updateDefaultCategory moves the default flag so that the old default is cleared
 * before the new one is set. fillCategoryName copies category names onto notes by their
 * categoryId.
 */
package com.allero.repository.impl

import com.allero.repository.CategoryRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.dao.CategoryDao
import com.allero.repository.entity.Category
import com.allero.repository.entity.CategoryConst
import com.allero.repository.entity.Note
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class CategoryRepositoryImpl(var categoryDao: CategoryDao) : CategoryRepository {


    /**
     * An entity with an equal or older time is skipped: if the stored time is 100, an incoming 100
     * is ignored and an incoming 150 replaces it.
     */
    override suspend fun sync(entities: Array<out Category>)  {
        entities.forEach {
            val oldEntity = query(it.id).firstOrNull()
            if (oldEntity == null){
                insert(arrayOf(it))
            }else if (it.time > oldEntity.time){
                update(it)
            }
        }
    }

    override suspend fun getLockedCategory(): Map<Long,Category> {
        val map = HashMap<Long, Category>()
        // If the Flow completes without emitting, firstOrNull gives null and an empty map is
        // returned.
        categoryDao.getAll().firstOrNull()?.filter { it.isLock == CategoryConst.LOCKED }?.forEach{
            map[it.id] = it
        }
        return map
    }

    override suspend fun updateDefaultCategory(category: Category) {
        // singleOrNull gives null when no category is flagged default or when more than one is,
        // and in either case no old default is cleared.
        val oldDefaultCategory = categoryDao.getAll().firstOrNull()?.filter { it.isDefault == CategoryConst.IS_DEFAULT }?.singleOrNull()
        if (oldDefaultCategory != null && oldDefaultCategory.id == category.id){
            //previous default category equal new default category id
            return
        }
        if (oldDefaultCategory != null) {
            oldDefaultCategory.isDefault = CategoryConst.NOT_DEFAULT
            categoryDao.update(oldDefaultCategory)
        }
        // The passed object itself is changed before it is written, so the caller sees the new
        // flag.
        category.isDefault = CategoryConst.IS_DEFAULT
        categoryDao.update(category)
    }

    override suspend fun fillCategoryName(noteList: List<Note>) {
        val categoryMap = LinkedHashMap<Long,String>()
        // Names are read through NoteRepositoryManager.categoryRepo, not through this instance's
        // categoryDao.
        NoteRepositoryManager.categoryRepo.getAll().firstOrNull()?.forEach { category ->
            categoryMap.put(category.id,category.categoryName)
        }
        noteList.forEach {
            // A note whose categoryId matches no category gets a null name.
            it.categoryName = categoryMap[it.categoryId]
        }
    }

    override fun getDefault(): Flow<Category?> {
        return categoryDao.getDefault()
    }

    override fun query(id: Long): Flow<Category?> {
        return categoryDao.query(id)
    }

    override suspend fun clear() {
         categoryDao.clear()
    }

    override fun getAll(): Flow<List<Category>> =
        categoryDao.getAll()

    override fun getAllByIds(ids: LongArray): Flow<List<Category>> =
        categoryDao.getAllByIds(ids)

    override fun getById(id: Long): Flow<List<Category>> =
        categoryDao.getById(id)

    override fun getByPage(startIndex: Int, limitOffset: Int): Flow<List<Category>> =
        categoryDao.getByPage(startIndex,limitOffset)


    override suspend fun insert(entities: Array<out Category>) {
        categoryDao.insert(*entities)
    }


    override suspend fun delete(entity: Category) {
        categoryDao.delete(entity)
    }


    override suspend fun update(entity: Category) {
        categoryDao.update(entity)
    }

    override fun getCategoryChildren(categoryId: Long): Flow<List<Category>> = categoryDao.getCategoryChildren(categoryId)

    override fun getAllRootCategory(): Flow<List<Category>> = categoryDao.getAllRootCategory()


}
