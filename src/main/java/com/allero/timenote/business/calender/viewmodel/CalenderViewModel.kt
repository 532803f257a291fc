/*
 * Turns calendar actions into note queries and republishes each query result as a view event.
 * dispatch launches a coroutine in viewModelScope that collects a repository flow filtered by
 * NoteConstant.STORE and emits every list it yields into a shared flow the view observes. Each
 * action kind keeps its own job field, so a new dispatch cancels the previous collector of that
 * kind before starting another. getInstance builds the view model through a factory scoped to the
 * activity.
 */
package com.allero.timenote.business.calender.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allero.repository.NoteRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.NoteConstant
import com.allero.timenote.DispatcherApi
import com.allero.timenote.business.calender.action.CalenderAction
import com.allero.timenote.business.calender.event.CalenderEvent
import com.allero.timenote.business.editor.factory.CalenderFactory
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CalenderViewModel(var noteRepository: NoteRepository) : ViewModel(), DispatcherApi<CalenderAction> {

    /**
     * With no replay or extra buffer, emit waits until current collectors take the event, and
     * events emitted while nothing collects are lost.
     */
    private val _viewEvents = MutableSharedFlow<CalenderEvent>()
    val viewEvents: SharedFlow<CalenderEvent> = _viewEvents.asSharedFlow()

    /**
     * Kept only so the next dispatch of the same kind can cancel this collector instead of running
     * two side by side.
     */
    private var loadAllJob: Job? = null
    private var loadSpecifyJob: Job? = null


    override fun dispatch(action: CalenderAction) {

        // Each dispatch replaces the previous collector of the same kind.
        if (action == CalenderAction.LoadAllNoteAction) {
            loadAllJob?.cancel()
            loadAllJob = viewModelScope.launch {
                noteRepository.getNoteByIsRemove(NoteConstant.STORE).collect {
                    _viewEvents.emit(CalenderEvent.LoadAllNoteEvent(it))
                }
            }
        } else if (action is CalenderAction.LoadSpecifyNoteAction) {
            loadSpecifyJob?.cancel()
            loadSpecifyJob = viewModelScope.launch {
                // Starts from the current time, so any field not reset below would carry over;
                // that is why seconds and milliseconds are cleared separately.
                val cal = Calendar.getInstance()
                // month in the action is 1-based, Calendar expects 0-based
                cal.set(action.year, action.month - 1, action.day, 0, 0)
                cal.set(Calendar.SECOND, 0)
                cal.set(Calendar.MILLISECOND, 0)
                val start = cal.timeInMillis
                // The next local midnight.
                cal.add(Calendar.DAY_OF_MONTH, 1)
                // Adding a day keeps the local wall-clock time, so a day crossing a
                // daylight-saving change spans 23 or 25 hours rather than 24.
                val end = cal.timeInMillis
                noteRepository.getAllByDay(start, end, NoteConstant.STORE).collect {
                    _viewEvents.emit(CalenderEvent.LoadSpecifyNoteEvent(it))
                }
            }
        }
    }

    companion object {
        const val TAG = "EditorViewModel"

        fun getInstance(activity: FragmentActivity): CalenderViewModel {
            // Scoped to the activity, so fragments of the same activity get one shared instance;
            // the factory runs only when none exists yet.
            return ViewModelProvider(activity, CalenderFactory(NoteRepositoryManager.noteRepo))
                .get(CalenderViewModel::class.java)
        }
    }
}
