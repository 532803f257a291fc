/*
 * Events sent to the timeline view, each carrying its payload: a list of notes, a display mode, or
 * an image URL with caption text.
 */
package com.allero.timenote.business.main.timeline.event

import com.allero.repository.entity.Note
import com.allero.timenote.business.main.timeline.viewmodel.TimeLineMode

/**
 * Because the class is sealed, a when expression that covers every subclass needs no else branch.
 */
sealed class TimeLineViewEvent {

    data class LoadAllNote(var data: List<Note>) : TimeLineViewEvent()

    data class ShowHistoryTodayEvent(var data: List<Note>) : TimeLineViewEvent()

    data class SetModeEvent(var mode: TimeLineMode) : TimeLineViewEvent()

    data class QueryYearMonthEvent(var data: List<Note>) : TimeLineViewEvent()

    data class LoadTopPicEvent(var url: String, var text: String) : TimeLineViewEvent()

}
