/*
 * Turns period requests into character totals of stored notes and publishes them as view events.
 * dispatch derives a date range from the current time and queries the repository for stored notes
 * in it. It collects the returned flow in viewModelScope, drops one category and sums title plus
 * content lengths for each list it receives. Each period has its own job, so loading one period
 * never cancels another.
 */
package com.allero.timenote.business.main.mine.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allero.basework.util.DateUtil
import com.allero.repository.NoteRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Note
import com.allero.repository.entity.NoteConstant
import com.allero.timenote.DispatcherApi
import com.allero.timenote.business.editor.factory.MineModelFactory
import com.allero.timenote.business.main.mine.action.MineAction
import com.allero.timenote.business.main.mine.event.MineEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MineViewModel(var noteRepository: NoteRepository) : ViewModel(),
    DispatcherApi<MineAction> {

    /**
     * With no replay, counts emitted while nothing collects viewEvents are dropped, so the view
     * should start collecting before it dispatches.
     */
    private val _viewEvents = MutableSharedFlow<MineEvent>()
    val viewEvents = _viewEvents.asSharedFlow()

    /**
     * Running collector per period, kept so a repeat dispatch can cancel it; null until the first
     * dispatch.
     */
    private var dayJob: Job? = null
    private var weekJob: Job? = null
    private var monthJob: Job? = null


    /**
     * Each call replaces the previous collector for the same action, so only the latest one emits
     * events.
     */
    override fun dispatch(action: MineAction) {
        when (action) {
            is MineAction.LoadDayCountAction -> {
                // The range is fixed at dispatch time, so a collector still running after the day
                // ends keeps the old bounds until dispatched again.
                val dateRange = DateUtil.getDayFromAndEnd(System.currentTimeMillis())
                dayJob?.cancel()
                dayJob = viewModelScope.launch {
                    noteRepository.getAllByDay(dateRange.first, dateRange.second, NoteConstant.STORE)
                        .collect { notes ->
                            if(notes.isEmpty()){
                                // No stored notes in range gives 0 at once; return@collect ends
                                // only this list's handling, not the collection.
                                _viewEvents.emit(MineEvent.LoadDayCountEvent(0))
                                return@collect
                            }
                            // Each kept note adds its title plus content length, e.g. title "Hi"
                            // and content "Hello" add 7. A null content or title throws here.
                            _viewEvents.emit(MineEvent.LoadDayCountEvent(notes.filter { filter(it) }.sumOf {
                                (it.content!!.length + it.title!!.length)
                            }))
                        }
                }

            }
            is MineAction.LoadWeekCountAction -> {
                val dateRange = DateUtil.getWeekFromAndEnd(System.currentTimeMillis())
                weekJob?.cancel()
                weekJob = viewModelScope.launch {
                    // No empty check is needed: sumOf over an empty list already yields 0,
                    // matching the other branches.
                    noteRepository.getAllByDay(dateRange.first, dateRange.second, NoteConstant.STORE)
                        .collect { notes ->
                            _viewEvents.emit(MineEvent.LoadWeekCountEvent(notes.filter { filter(it) }.sumOf {
                                (it.content!!.length + it.title!!.length)
                            }))
                        }
                }
            }
            is MineAction.LoadMonthCountAction -> {
                val dateRange = DateUtil.getMonthFromAndEnd(System.currentTimeMillis())
                monthJob?.cancel()
                monthJob = viewModelScope.launch {
                    noteRepository.getAllByDay(dateRange.first, dateRange.second, NoteConstant.STORE)
                        .collect { notes ->
                            if(notes.isEmpty()){
                                _viewEvents.emit(MineEvent.LoadMonthCountEvent(0))
                                return@collect
                            }
                            _viewEvents.emit(MineEvent.LoadMonthCountEvent(notes.filter { filter(it) }.sumOf {
                                (it.content!!.length + it.title!!.length)
                            }))
                        }
                }
            }
        }
    }

    // Notes in category 99999 are left out of the counts
    fun filter(note: Note) = note.categoryId != 99999L

    companion object {
        const val TAG = "EditorViewModel"

        /**
         * Scoped to the activity, so its fragments share one instance; the factory is used only
         * when none exists yet.
         */
        fun getInstance(activity: FragmentActivity): MineViewModel {
            val repo: NoteRepository = NoteRepositoryManager.noteRepo
            return ViewModelProvider(activity, MineModelFactory(repo)).get(
                MineViewModel::class.java
            )
        }
    }
}
