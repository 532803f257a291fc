/*
 * Events for a note editor, with one subclass per kind so that a when over EditEvent can be
 * exhaustive. Each data class carries one mutable value, while the three objects carry none and
 * are shared singletons.
 */
package com.allero.timenote.business.editor.event

import com.allero.repository.entity.Note
import com.allero.timenote.business.editor.adapter.EditorWeatherAdapter

sealed class EditEvent {
    data class RecvNoteEvent(var note: Note) : EditEvent()

    data class UpdateMoodEvent(var mood: String) : EditEvent()

    data class UpdateWeatherEvent(var weatherItem: EditorWeatherAdapter.WeatherItem) : EditEvent()

    data class UpdateTitleEvent(var title: String) : EditEvent()

    data class ChangeTimeEvent(var time: Long) : EditEvent()

    data class UpdateLocationEvent(var location: String) : EditEvent()

    object PreviewModeEvent : EditEvent()

    object EditModeEvent : EditEvent()

    object StartAsrEvent : EditEvent()
}
