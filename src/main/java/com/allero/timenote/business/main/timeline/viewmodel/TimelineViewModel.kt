/*
 * Drives the timeline screen: callers send TimelineAction values to dispatch, which runs
 * repository or network work in viewModelScope and reports results as TimeLineViewEvent values on
 * viewEvents. Loading notes streams stored notes, hides those in locked categories, fills in
 * category names and timeline data, and updates timeLineMode. It then emits the notes from one
 * year ago before the full list. Saves and deletes only write to the repository and emit nothing
 * themselves. The top picture comes either from the network or from the TimelineProvider settings.
 */
package com.allero.timenote.business.main.timeline.viewmodel

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allero.repository.NoteRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Note
import com.allero.repository.entity.NoteConstant
import com.allero.timenote.DispatcherApi
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.business.main.timeline.action.TimelineAction
import com.allero.timenote.business.main.timeline.event.TimeLineViewEvent
import com.allero.timenote.business.main.timeline.factory.TimeLineViewModelFactory
import com.allero.timenote.business.main.timeline.network.TimelineNetworkRepo
import com.allero.timenote.business.main.timeline.provider.TimelineProvider
import com.allero.timenote.utils.NoteUtil
import java.time.YearMonth
import java.util.Calendar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TimelineViewModel : ViewModel(), DispatcherApi<TimelineAction> {


    val noteRepository: NoteRepository = NoteRepositoryManager.noteRepo
    /**
     * With no replay and no buffer, emit suspends until the current collectors take the event, and
     * an event sent while nobody collects is lost.
     */
    private val _viewEvents = MutableSharedFlow<TimeLineViewEvent>()
    val viewEvents: SharedFlow<TimeLineViewEvent> = _viewEvents.asSharedFlow()

    /**
     * loadNotes sets this before it emits LoadAllNote, so a collector reading it on that event
     * sees EmptyMode whenever the filtered list is empty.
     */
    var timeLineMode: TimeLineMode = TimeLineMode.ShowHeadLayoutMode



    /**
     * Each branch launches its own coroutine, so each dispatch of LoadNotes or QueryYearMonthNote
     * starts a new collection alongside any earlier ones.
     */
    override fun dispatch(action: TimelineAction) {
        if (action == TimelineAction.LoadNotes) {
            loadNotes()
        } else if (action is TimelineAction.SaveNoteAction) {
            viewModelScope.launch {
                // No event is emitted here; the timeline changes only if the notes flow collected
                // by loadNotes emits again.
                noteRepository.update(action.note)
            }
        } else if (action is TimelineAction.DeleteNode) {
            viewModelScope.launch {
                // Deletion only flags the note; loadNotes reads STORE notes, so it leaves the
                // timeline but stays stored.
                action.note.isRemove = NoteConstant.REMOVED
                noteRepository.update(action.note)
            }
        } else if (action is TimelineAction.LoadTopPicAction) {
            viewModelScope.launch {
                if (TimelineProvider.isTimelineAutoChange()) {
                    // The empty catch handler ends the flow on error without emitting, so the
                    // header keeps whatever it already showed.
                    TimelineNetworkRepo.getTimelineTop().catch { }
                        .collect {
                            // Pick today's picture and text by day of month
                            val day: Int = Calendar.getInstance().get(Calendar.DATE)
                            // For example, on the 17th with 5 pictures, 17 % 5 = 2 selects the
                            // third picture; the text list uses the same rule.
                            val picIndex = day % it.pics.size
                            val pic = it.pics[picIndex]
                            var desc = NoteApp.instance
                                .getString(R.string.how_are_you_ntoday)
                            // When the text list is empty, the string resource is kept as the
                            // description.
                            if (it.text.isNotEmpty()) {
                                val descIndex = day % it.text.size
                                desc = it.text[descIndex];
                            }

                            _viewEvents.emit(
                                TimeLineViewEvent.LoadTopPicEvent(
                                    pic,
                                    desc
                                )
                            )
                        }
                } else {
                    // When auto change is off, this reuses the picture and description stored in
                    // TimelineProvider.
                    _viewEvents.emit(
                        TimeLineViewEvent.LoadTopPicEvent(
                            TimelineProvider.timelineTopPic,
                            TimelineProvider.timelineTopDesc
                        )
                    )
                }

            }

        } else if (action is TimelineAction.QueryYearMonthNote) {
            viewModelScope.launch {

                Log.d("TimelineViewModel", "action = $action")
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, action.year)
                // action.month is Calendar's zero-based month, which is why YearMonth.of below
                // adds one.
                calendar.set(Calendar.MONTH, action.month)
                calendar.set(Calendar.DATE, 1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val startTime = calendar.timeInMillis
                val yearMonth = YearMonth.of(action.year, action.month + 1)
                val lengthOfMonth = yearMonth.lengthOfMonth()
                // For example, month 1 is February; in a 29-day year, endTime is startTime + 29 ×
                // 86,400,000 ms, which counts in fixed 24-hour days.
                val endTime = startTime + 1000L * 60L * 60L * 24L * lengthOfMonth

                Log.d(
                    "TimelineViewModel",
                    "startTime = $startTime  endTime = $endTime yearmonth = $yearMonth"
                )
                noteRepository.getAllByDay(startTime, endTime, NoteConstant.STORE)
                    .collect {
                        _viewEvents.emit(TimeLineViewEvent.QueryYearMonthEvent(it.toMutableList()))
                    }
            }
        }
    }


    companion object {
        const val TAG = "TimelineViewModel"

        fun getInstance(activity: FragmentActivity): TimelineViewModel {
            // The instance is scoped to the activity, so every fragment of that activity gets the
            // same instance and shares its viewEvents.
            return ViewModelProvider(activity, TimeLineViewModelFactory()).get(
                TimelineViewModel::class.java
            )
        }

    }

    // Emits the notes written on this day one year ago
    private suspend fun processHistoryToday(noteList: List<Note>) {
        val instance = Calendar.getInstance()
        instance.set(Calendar.YEAR, instance.get(Calendar.YEAR) - 1);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0)
        instance.set(Calendar.SECOND, 0)
        instance.set(Calendar.MILLISECOND, 0)
        val startTime = instance.timeInMillis;
        // Calendar is lenient by default, so hour 24 rolls over to midnight of the next day,
        // giving the half-open window [startTime, endTime) used below.
        instance.set(Calendar.HOUR_OF_DAY, 24);
        val endTime = instance.timeInMillis;
        // This filters the list loadNotes has already filtered, so notes in locked categories
        // never appear here.
        val todayHistoryList = noteList.filter { it.time in startTime until endTime }.toMutableList()
        _viewEvents.emit(
            TimeLineViewEvent.ShowHistoryTodayEvent(
                todayHistoryList
            )
        )


    }


    private fun loadNotes() {
        viewModelScope.launch {
            noteRepository.getNoteByIsRemove(NoteConstant.STORE).collect {
                    // Locked categories are read again on each emission of the note flow, not once
                    // per load.
                    val lockedCategory = NoteRepositoryManager.categoryRepo.getLockedCategory()
                    val showList = it.filter { note-> !lockedCategory.containsKey(note.categoryId) }
                    NoteRepositoryManager.categoryRepo.fillCategoryName(showList)
                    NoteUtil.fillTimeLine(showList)
                    timeLineMode = when (showList.isEmpty()) {
                        true -> {
                            TimeLineMode.EmptyMode
                        }
                        else -> TimeLineMode.ShowHeadLayoutMode
                    }
                    // This runs before LoadAllNote is emitted, so collectors get the history event
                    // first; both events come from the same showList.
                    processHistoryToday(showList)
                    _viewEvents.emit(TimeLineViewEvent.LoadAllNote(showList.toMutableList()))

                }
        }
    }

}
