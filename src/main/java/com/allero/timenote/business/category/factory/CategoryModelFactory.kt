/*
 * Hands ViewModelProvider a new CategoryViewModel over the given repository, whatever modelClass
 * it is asked for.
 */
package com.allero.timenote.business.category.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allero.repository.CategoryRepository
import com.allero.timenote.business.category.viewmodel.CategoryViewModel

class CategoryModelFactory(private val categoryRepository: CategoryRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CategoryViewModel(categoryRepository) as T
}
