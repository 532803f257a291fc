/*
 * Results sent back to the view: the note list for one requested day, or all stored notes.
 */
package com.allero.timenote.business.calender.event

import com.allero.repository.entity.Note

sealed class CalenderEvent {
    data class LoadSpecifyNoteEvent(var noteList: List<Note>) : CalenderEvent()
    data class LoadAllNoteEvent(var noteList: List<Note>) : CalenderEvent()
}
