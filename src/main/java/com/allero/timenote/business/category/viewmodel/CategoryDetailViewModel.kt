/*
 * Turns category-detail actions into repository calls and sends the results to the screen as
 * events on a shared flow. Callers send actions through dispatch, and each action launches its own
 * coroutine in viewModelScope. LoadNoteListAction reads the lateinit category, so a
 * SetCategoryAction must have set it first.
 */
package com.allero.timenote.business.category.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.allero.repository.CategoryRepository
import com.allero.repository.NoteRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Category
import com.allero.timenote.DispatcherApi
import com.allero.timenote.business.category.action.CategoryDetailAction
import com.allero.timenote.business.category.event.CategoryDetailEvent
import com.allero.timenote.utils.NoteUtil

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CategoryDetailViewModel : ViewModel(), DispatcherApi<CategoryDetailAction> {
    var categoryRepository: CategoryRepository = NoteRepositoryManager.categoryRepo
    var noteRepository: NoteRepository = NoteRepositoryManager.noteRepo

    lateinit var category: Category

    /**
     * With no replay or buffer, an event emitted while nothing collects viewEvents is lost.
     */
    private val _viewEvents = MutableSharedFlow<CategoryDetailEvent>()
    val viewEvents: SharedFlow<CategoryDetailEvent> = _viewEvents.asSharedFlow()

    override fun dispatch(action: CategoryDetailAction) {
        when (action) {
            is CategoryDetailAction.SetCategoryAction -> {
                viewModelScope.launch {
                    // Stored before the update so later LoadNoteListAction calls use this
                    // category's id.
                    category = action.category
                    categoryRepository.update(category)
                    _viewEvents.emit(CategoryDetailEvent.RefreshCategoryEvent(category))
                }
            }
            is CategoryDetailAction.LoadNoteListAction -> {
                viewModelScope.launch {
                    // The collect runs for every list the repository flow emits. Each dispatch of
                    // this action starts another collector.
                    noteRepository.getDataByCategory(category.id).collect { noteList ->
                        NoteUtil.fillTimeLine(noteList)
                        _viewEvents.emit(
                            CategoryDetailEvent.LoadNoteListEvent(
                                noteList.toMutableList()
                            )
                        )
                    }
                }
            }
            is CategoryDetailAction.RefreshCategoryAction -> {
                viewModelScope.launch {
                    // The single id is wrapped in an array. it[0] takes the first match, so an
                    // empty result throws IndexOutOfBoundsException.
                    categoryRepository.getAllByIds(longArrayOf(action.categoryId)).collect {
                        _viewEvents.emit(CategoryDetailEvent.RefreshCategoryEvent(it[0]))
                    }
                }
            }
        }
    }

    companion object {
        fun getInstance(activity: FragmentActivity): CategoryDetailViewModel {
            // Scoped to the activity, so its fragments share one instance and its category.
            return ViewModelProvider(activity).get(CategoryDetailViewModel::class.java)
        }
    }
}
