/*
 * Loads all categories, fills in each one's note count, and publishes the list to the screen as an
 * event. A caller sends LoadCategoryListAction through dispatch. The work runs in viewModelScope,
 * and observers get the result by collecting viewEvents. getInstance scopes the instance to the
 * activity, so the activity and its fragments share one.
 */
package com.allero.timenote.business.category.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.allero.repository.NoteRepositoryManager
import com.allero.timenote.DispatcherApi
import com.allero.timenote.business.category.action.SelectCategoryAction
import com.allero.timenote.business.category.event.SelectCategoryEvent

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class SelectCategoryViewModel : ViewModel(), DispatcherApi<SelectCategoryAction> {
    companion object {
        fun getInstance(activity: FragmentActivity): SelectCategoryViewModel {
            return ViewModelProvider(activity).get(SelectCategoryViewModel::class.java)
        }
    }


    /**
     * This flow has no replay, so an event emitted while nothing is collecting is dropped.
     * Observers must be collecting before the load is dispatched.
     */
    private val _viewEvents = MutableSharedFlow<SelectCategoryEvent>()
    val viewEvents = _viewEvents.asSharedFlow()
    private val categoryRepository = NoteRepositoryManager.categoryRepo


    override fun dispatch(action: SelectCategoryAction) {

        when (action) {
            is SelectCategoryAction.LoadCategoryListAction -> {
                viewModelScope.launch {
                    // Only the first emission of the category stream is used. If that stream ends
                    // empty or yields null, no event is emitted.
                    val categoryList = categoryRepository.getAll().firstOrNull() ?: return@launch
                    // Fill in the number of notes of every category before publishing the list
                    for (category in categoryList) {
                        // Counts are fetched one category at a time, and each fetch waits for its
                        // flow's first value.
                        category.noteCount =
                            NoteRepositoryManager.noteRepo.getNoteCountByCategoryId(category.id)
                                .first()
                    }
                    _viewEvents.emit(SelectCategoryEvent.LoadCategoryListEvent(categoryList.toMutableList()))

                }
            }

        }
    }

}
