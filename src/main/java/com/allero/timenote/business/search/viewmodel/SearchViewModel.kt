/*
 * Runs note searches for the search screen and reports them as one-shot events. A caller gets the
 * activity-scoped instance through getInstance, sends a SearchAction to dispatch, and collects
 * viewEvents. Each search action launches a coroutine in viewModelScope. That coroutine reads one
 * snapshot of the non-trashed notes matching the keywords and emits them together with those
 * keywords.
 */
package com.allero.timenote.business.search.viewmodel

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allero.repository.NoteRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.timenote.DispatcherApi
import com.allero.timenote.business.search.action.SearchAction
import com.allero.timenote.business.search.event.SearchEvent
import com.allero.timenote.business.search.factory.SearchModelFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SearchViewModel(var repository: NoteRepository) : ViewModel(), DispatcherApi<SearchAction> {


    companion object {
        const val TAG = "SearchViewModel"

        fun getInstance(activity: AppCompatActivity): SearchViewModel {
            return ViewModelProvider(
                activity,
                SearchModelFactory(NoteRepositoryManager.noteRepo)
            )[SearchViewModel::class.java]
        }
    }


    /**
     * With no replay and no buffer, emit suspends until current collectors take the event, and a
     * result emitted while nothing is collecting is lost rather than kept for a later collector.
     */
    private val _viewEvents = MutableSharedFlow<SearchEvent>()
    val viewEvents: SharedFlow<SearchEvent> = _viewEvents.asSharedFlow()

    override fun dispatch(action: SearchAction) {
        Log.d(TAG, "dispatch action = ${action}")
        when (action) {
            is SearchAction.SearchNoteAction -> {
                viewModelScope.launch {
                    Log.d(TAG, "ALL = " + repository.getAll().first())
                    val noteList =
                        repository.queryByKeywordNotIncludeTrash(action.keywords).first()
                    Log.d(TAG, "noteList = ${noteList}")
                    _viewEvents.emit(SearchEvent.SearchResult(noteList, action.keywords))
                }
            }
        }

    }
}
