/*
 * Turns trash-screen actions into repository calls launched in viewModelScope and reports the
 * results through one shared event flow. Loading keeps collecting the repository's flow of notes
 * marked NoteConstant.REMOVED and emits a LoadDeleteEvent for each list. Deleting and restoring
 * only write to the repository, so new lists reach viewEvents only when that flow emits again.
 * Clearing emits TrashClearEvent after the repository call returns. Views get the instance from
 * getInstance and collect viewEvents.
 */
package com.allero.timenote.business.trash.viewmodel

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allero.repository.NoteRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.NoteConstant
import com.allero.timenote.DispatcherApi
import com.allero.timenote.business.main.card.factory.TrashViewModelFactory
import com.allero.timenote.business.trash.action.TrashAction
import com.allero.timenote.business.trash.event.TrashEvent
import com.allero.timenote.utils.NoteUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TrashViewModel(var noteRepository: NoteRepository) : ViewModel(), DispatcherApi<TrashAction> {
    companion object {
        const val TAG = "TrashViewModel"

        /**
         * Scopes the instance to the activity, so every fragment of that activity shares one
         * TrashViewModel and its event flow.
         */
        fun getInstance(activity: FragmentActivity): TrashViewModel {
            return ViewModelProvider(
                activity,
                TrashViewModelFactory(NoteRepositoryManager.noteRepo)
            )[TrashViewModel::class.java]
        }
    }

    /**
     * With default settings the flow has no replay and no buffer: emit suspends until the current
     * collectors take the event, and events sent while nothing collects are dropped.
     */
    private val _viewEvents = MutableSharedFlow<TrashEvent>()
    val viewEvents: SharedFlow<TrashEvent> = _viewEvents.asSharedFlow()

    private var loadDeleteJob: Job? = null

    override fun dispatch(action: TrashAction) {
        if (action is TrashAction.LoadDeleteNoteAction) {
            // Each load action replaces the previous collector, and every list the flow emits becomes one
            // LoadDeleteEvent.
            loadDeleteJob?.cancel()
            loadDeleteJob = viewModelScope.launch {
                noteRepository.getNoteByIsRemove(NoteConstant.REMOVED)
                    .collect {
                        NoteUtil.fillTimeLine(it)
                        Log.d(TAG, "LoadDeleteNote = $it")
                        _viewEvents.emit(TrashEvent.LoadDeleteEvent(it.toMutableList()))
                    }
            }
        } else if (action is TrashAction.DeleteNodeAction) {
            viewModelScope.launch {
                noteRepository.delete(action.note)
            }
        } else if (action is TrashAction.RestoreNoteAction) {
            viewModelScope.launch {
                // The flag is set before update so that update writes the note back with the STORE
                // value.
                action.note.isRemove = NoteConstant.STORE
                noteRepository.update(action.note)
            }
        } else if (action is TrashAction.ClearTrashAction) {
            viewModelScope.launch {
                noteRepository.clearRemovedNote()
                _viewEvents.emit(TrashEvent.TrashClearEvent)
            }
        }
    }
}
