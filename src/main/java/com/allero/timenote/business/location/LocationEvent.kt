/*
 * Sealed location results: the loaded list, the default location, or a request to obtain a
 * location.
 */
package com.allero.timenote.business.location

import com.allero.repository.entity.NoteLocation

sealed class LocationEvent {
    data class LoadLocationEvent(
        var dataList: List<NoteLocation>
    ): LocationEvent()

    data class GetDefaultLocationEvent(
        var notelocation: NoteLocation
    ) : LocationEvent()

    object RequestLocationEvent : LocationEvent()
}
