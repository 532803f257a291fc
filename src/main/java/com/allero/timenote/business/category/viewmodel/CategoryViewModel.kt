/*
 * Turns category actions into repository work on the view model's coroutine scope and reports
 * results as events on a shared flow. Insert, clear-password and load emit an event after their
 * repository call, but delete emits none. Clear-password works on the `category` field, so callers
 * must set that field before dispatching. Instances come from the companion's activity-scoped
 * provider lookup.
 */
package com.allero.timenote.business.category.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allero.repository.CategoryRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Category
import com.allero.repository.entity.CategoryConst
import com.allero.timenote.DispatcherApi
import com.allero.timenote.business.category.action.CategoryAction
import com.allero.timenote.business.category.event.CategoryEvent
import com.allero.timenote.business.category.factory.CategoryModelFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CategoryViewModel(var categoryRepository: CategoryRepository) : ViewModel(), DispatcherApi<CategoryAction> {


    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and an emit
     * with collectors waits until they take it.
     */
    internal val _viewEvents: MutableSharedFlow<CategoryEvent> = MutableSharedFlow()
    val viewEvents = _viewEvents.asSharedFlow()
    var category:Category = Category()


    override fun dispatch(action: CategoryAction) {
        if (action is CategoryAction.InsertCategoryAction) {
            viewModelScope.launch {
                categoryRepository.insert(action.category)
                _viewEvents.emit(CategoryEvent.InsertCategoryEvent(action.category))
            }
        } else if (action is CategoryAction.ClearPasswordAction) {
            // These fields change in memory before the coroutine starts, so they stay cleared even
            // if the later update fails.
            category.password = ""
            category.isLock = CategoryConst.NO_LOCK
            viewModelScope.launch {
                categoryRepository.update(category)
                _viewEvents.emit(CategoryEvent.ClearPasswordEvent)
            }
        } else if (action is CategoryAction.LoadCategoryAction) {
            viewModelScope.launch {
                // Each list the repository flow emits produces a fresh load event, and this
                // coroutine keeps collecting as long as that flow and the scope stay open.
                this@CategoryViewModel.categoryRepository.getAll().collect {
                    // Fill in how many notes each category holds before publishing the list
                    for (cat in it) {
                        // Counts are fetched one category at a time, so a list of three categories
                        // waits on three lookups before the event goes out.
                        cat.noteCount = NoteRepositoryManager.noteRepo.getNoteCountByCategoryId(cat.id).first().toInt()
                    }
                    _viewEvents.emit(CategoryEvent.LoadCategoryEvent(it.toMutableList()))
                }
            }
        } else if (action is CategoryAction.DeleteCategoryAction) {
            viewModelScope.launch {
                // Notes are removed before the category, in the same coroutine, so the two steps
                // always run in that order.
                if (action.removeCategoryNote) {
                    NoteRepositoryManager.noteRepo.removeByCategoryId(action.category.id)
                }
                categoryRepository.delete(action.category)
            }
        }


    }

    companion object {
        const val TAG = "EditorViewModel"
        /**
         * The provider keys on the activity, so callers in the same activity share one instance,
         * and the factory is only used the first time.
         */
        fun getInstance(activity: FragmentActivity): CategoryViewModel {
            return ViewModelProvider(
                activity,
                CategoryModelFactory(NoteRepositoryManager.categoryRepo)
            ).get(
                CategoryViewModel::class.java
            )
        }
    }
}
