/*
 * Sealed set of location requests: update, insert or delete a NoteLocation, load the list, or get
 * a location; a when over them can be exhaustive.
 */
package com.allero.timenote.business.location

import com.allero.repository.entity.NoteLocation

sealed class LocationAction {

    data class  UpdateLocationAction (
        var location: NoteLocation, var text:String, var isDefault: Boolean
    ): LocationAction()

    data class InsertLocationAction (
        var text:String, var isDefault: Boolean
    ) : LocationAction()

    data class DeleteLocationAction (
        var location: NoteLocation
    ) : LocationAction()

    object LoadLocationAction : LocationAction()

    object GetLocationAction : LocationAction()
}
