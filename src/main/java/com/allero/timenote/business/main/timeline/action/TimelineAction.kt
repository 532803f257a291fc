/*
 * Sealed set of timeline actions; the objects carry no data, and the data classes carry a Note or
 * a year and month to act on.
 */
package com.allero.timenote.business.main.timeline.action

import com.allero.repository.entity.Note

sealed class TimelineAction {
    object LoadNotes : TimelineAction()
    data class SaveNoteAction(var note: Note) : TimelineAction()
    data class DeleteNode(var note: Note) : TimelineAction()
    object LoadTopPicAction : TimelineAction()
    data class QueryYearMonthNote(var year: Int, var month: Int) : TimelineAction()

}
