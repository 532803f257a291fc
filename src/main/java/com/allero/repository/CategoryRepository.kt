/*
 * Adds suspending calls to the category DAO that take notes or categories, plus one returning
 * categories keyed by Long.
 */
package com.allero.repository

import com.allero.repository.dao.CategoryDao
import com.allero.repository.entity.Category
import com.allero.repository.entity.Note

interface CategoryRepository : CategoryDao {
    suspend fun fillCategoryName(noteList: List<Note>)

    suspend fun updateDefaultCategory(category: Category)

    suspend fun sync(vararg entities: Category)

    suspend fun getLockedCategory(): Map<Long, Category>
}
