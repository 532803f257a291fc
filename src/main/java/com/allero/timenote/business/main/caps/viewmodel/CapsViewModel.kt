/*
 * Turns caps actions from the UI into repository calls and reports each result as an event on a
 * shared flow. dispatch picks a branch per action type, launches a coroutine in viewModelScope,
 * reads or writes through capsDao, then emits a CapsEvent that collectors of viewEvents receive.
 * modifyCaps holds a caps being edited and is reset to null once an update has been saved and
 * announced.
 */
package com.allero.timenote.business.main.caps.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.allero.repository.CapsRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Caps
import com.allero.repository.entity.CapsConstant
import com.allero.timenote.DispatcherApi
import com.allero.timenote.business.main.caps.action.CapsAction
import com.allero.timenote.business.main.caps.event.CapsEvent
import com.allero.timenote.business.main.caps.event.CapsOperation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CapsViewModel : ViewModel(), DispatcherApi<CapsAction> {

    private val capsDao: CapsRepository = NoteRepositoryManager.capsDao

    /**
     * Created with no replay, so an event emitted while nothing collects viewEvents is lost rather
     * than stored for a later collector.
     */
    private val _viewEvents = MutableSharedFlow<CapsEvent>()

    val viewEvents: SharedFlow<CapsEvent> = _viewEvents.asSharedFlow()

    var modifyCaps: Caps? = null;



    override fun dispatch(action: CapsAction) {
        when (action) {
            is CapsAction.CreateTextCapsAction -> {
                // The list of asset paths is stored as one JSON string in picturePathGson, and
                // parsePath runs before the insert.
                val caps =
                    Caps(content = action.text, picturePathGson = Gson().toJson(action.assetsPath), msgType = CapsConstant.CAPS_TEXT_AND_IMG)
                viewModelScope.launch {
                    caps.parsePath()
                    capsDao.insert(caps)
                    _viewEvents.emit(CapsEvent.CapsOperationEvent(CapsOperation.INSERT, caps))
                }
            }
            is CapsAction.LoadCapsAction -> {
                viewModelScope.launch {
                    // collect keeps running for the life of viewModelScope, so each list the flow
                    // emits becomes a new CapsLoadEvent, and a repeated LoadCapsAction starts one
                    // more collector.
                    capsDao.getAll().collect {
                        it.forEach{
                            it.parsePath()
                        }
                        _viewEvents.emit(CapsEvent.CapsLoadEvent(it.toMutableList()))
                    }
                }
            }
            is CapsAction.DeleteAction -> {
                viewModelScope.launch {
                    capsDao.delete(action.caps)
                    _viewEvents.emit(CapsEvent.CapsOperationEvent(CapsOperation.DELETE, action.caps))
                }
            }
            is CapsAction.UpdateCapsAction -> {
                viewModelScope.launch {
                    // The JSON is rebuilt from pictureList before saving, so the stored string
                    // follows any edits made to the list.
                    action.caps.picturePathGson = Gson().toJson(action.caps.pictureList)
                    capsDao.update(action.caps)
                    _viewEvents.emit(CapsEvent.CapsOperationEvent(CapsOperation.UPDATE, action.caps))
                    // Cleared only after the update and its event, so modifyCaps still points at
                    // the edited caps while they run.
                    modifyCaps = null
                }
            }
            is CapsAction.CreateVoiceCapsAction -> {
                viewModelScope.launch {
                    val caps = Caps(content = action.title, videoPath = action.voicePath,videoLong = action.videoLong, msgType = CapsConstant.CAPS_VIDEO)
                    capsDao.insert(caps)
                    _viewEvents.emit(CapsEvent.CapsOperationEvent(CapsOperation.INSERT, caps))
                }
            }
            is CapsAction.CreateWriteAction -> {
                viewModelScope.launch {
                    val caps = Caps(content = "", writePath=action.writePath,videoLong = -1, msgType = CapsConstant.CAPS_WRITE)
                    capsDao.insert(caps)
                    _viewEvents.emit(CapsEvent.CapsOperationEvent(CapsOperation.INSERT, caps))
                }
            }
        }
    }


    companion object {
        /**
         * Scoped to the activity, so fragments of one activity get the same instance and share its
         * events.
         */
        fun getInstance(activity: FragmentActivity) =
            ViewModelProvider(activity).get(CapsViewModel::class.java)
    }
}
