/*
 * Turns location actions into repository calls and one-shot UI events for the saved note
 * locations. The view calls dispatch with a LocationAction, each branch runs in its own coroutine
 * on viewModelScope, and results come back through viewEvents rather than as return values. Saving
 * a location marked as default first clears the flag on the stored default via removeLastDefault.
 */
package com.allero.timenote.business.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.NoteLocation
import com.allero.timenote.DispatcherApi
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.business.setting.constant.SettingProvider

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class LocationViewModel : ViewModel(), DispatcherApi<LocationAction> {
    val repository = NoteRepositoryManager.noteLocation

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects viewEvents is
     * dropped rather than kept for a later subscriber.
     */
    private val _viewEvents = MutableSharedFlow<LocationEvent>()
    val viewEvents = _viewEvents.asSharedFlow()


    override fun dispatch(action: LocationAction) {
        when (action) {
            LocationAction.LoadLocationAction -> {
                /**
                 * 获取所有位置
                 */
                viewModelScope.launch {
                    // Each list collected from getAll becomes a new LoadLocationEvent; the
                    // collector lives as long as viewModelScope, and every further
                    // LoadLocationAction starts another one.
                    repository.getAll().collect {
                        _viewEvents.emit(LocationEvent.LoadLocationEvent(it))
                    }
                }
            }
            is LocationAction.UpdateLocationAction -> {
                viewModelScope.launch {
                    with(action) {
                        location.text = text
                        location.isDefault = isDefault
                        // Updating the current default with isDefault true still works:
                        // removeLastDefault first writes it with false, then the update below
                        // writes it back with true.
                        if (isDefault) {
                            removeLastDefault()
                        }
                        repository.update(location)
                    }
                }
            }
            is LocationAction.InsertLocationAction -> {
                viewModelScope.launch {
                    with(action) {
                        val location = NoteLocation()
                        location.text = text
                        location.isDefault = isDefault
                        if (location.isDefault) {
                            removeLastDefault()
                        }
                        repository.insert(location)
                    }
                }
            }
            is LocationAction.GetLocationAction -> {
                viewModelScope.launch {
                    // With auto-location on, the view is asked to fetch a position and no stored
                    // location is read.
                    if (SettingProvider.isAutoLocation()) {
                        _viewEvents.emit(LocationEvent.RequestLocationEvent)
                    } else {
                        val all = NoteRepositoryManager.noteLocation.getDefaultLocation().firstOrNull()
                        if (all.isNullOrEmpty().not()) {
                            _viewEvents.emit(LocationEvent.GetDefaultLocationEvent(all!![0]))
                        } else {
                            val location = NoteLocation()
                            location.text = NoteApp.instance.getString(R.string.null_location)
                            _viewEvents.emit(LocationEvent.GetDefaultLocationEvent(location))
                        }
                    }
                }
            }
            is LocationAction.DeleteLocationAction -> {
                viewModelScope.launch {
                    // Deleting the default location does not promote another location to default.
                    repository.delete(action.location)
                }
            }
        }
    }

    /**
     * Clears the default flag on the currently stored default location, if any.
     */
    private suspend fun removeLastDefault() {
        // firstOrNull reads only the first emission of the default-location query, and only its
        // first entry is cleared.
        val defaultLocation = repository.getDefaultLocation().firstOrNull()
        if (defaultLocation.isNullOrEmpty()) return
        defaultLocation[0].isDefault = false
        repository.update(defaultLocation[0])
    }


}
