/*
 * Declares the events TrashViewModel emits back: a loaded note list, or a signal that the trash
 * was cleared.
 */
package com.allero.timenote.business.trash.event

import com.allero.repository.entity.Note

sealed class TrashEvent {
    data class LoadDeleteEvent(var noteList: List<Note>) : TrashEvent()
    object TrashClearEvent : TrashEvent()
}
