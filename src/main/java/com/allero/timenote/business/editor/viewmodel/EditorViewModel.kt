/*
 * Holds the note being edited and turns editor actions into changes to that note, repository
 * writes and one-off events for the view. The view calls dispatch, and most branches set a field
 * on curNote, then in a viewModelScope coroutine write it back with update and, for location,
 * mood, weather and time, emit an event carrying the new value. curNote is shared by every branch
 * and is replaced when QueryNoteAction loads or creates a note. A new note reaches the repository
 * only through insert on SaveAction.
 */
package com.allero.timenote.business.editor.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allero.repository.NoteRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Note
import com.allero.repository.entity.TemplateConstant
import com.allero.timenote.DispatcherApi
import com.allero.timenote.business.editor.action.EditorAction
import com.allero.timenote.business.editor.event.EditEvent
import com.allero.timenote.business.editor.factory.EditorModelFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class EditorViewModel(var noteRepository: NoteRepository) : ViewModel(),
    DispatcherApi<EditorAction> {


    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and an
     * event emitted while nothing collects is lost.
     */
    private val _viewEvents = MutableSharedFlow<EditEvent>()
    val viewEvents = _viewEvents.asSharedFlow()

    /**
     * Starts in EDIT, and ChangeModeAction flips it between EDIT and PREVIEW.
     */
    var editState = EditState.EDIT;


    companion object {
        const val TAG = "EditorViewModel";

        /**
         * Marks an absent id, and QueryNoteAction compares both noteId and categoryId against it.
         */
        val UNDEF_ID: Long = -1;
        /**
         * ViewModelProvider scopes the instance to the activity, so calls with the same activity
         * return one shared instance built by EditorModelFactory.
         */
        fun getInstance(activity: AppCompatActivity): EditorViewModel {
            return ViewModelProvider(
                activity, EditorModelFactory(NoteRepositoryManager.noteRepo)
            ).get(EditorViewModel::class.java)
        }
    }

    /**
     * Every update branch mutates this object in place and writes that same instance back.
     */
    var curNote: Note = Note.create()


    override fun dispatch(action: EditorAction) {
        if (action is EditorAction.UpdateLocationAction) {
            curNote.location = action.location
            viewModelScope.launch {
                noteRepository.update(curNote)
                _viewEvents.emit(EditEvent.UpdateLocationEvent(curNote.location))
            }
        } else if (action is EditorAction.UpdateTitleAction) {
            // Title and content are set inside the coroutine, while location, tags, mood, weather
            // and time are set before launching, and neither branch emits an event.
            viewModelScope.launch {
                curNote.title = action.title
                noteRepository.update(curNote)
            }
        } else if (action is EditorAction.UpdateContentAction) {
            viewModelScope.launch {
                curNote.content = action.content
                noteRepository.update(curNote)
            }
        } else if (action is EditorAction.QueryNoteAction) {
            // An id of UNDEF_ID starts a fresh note in the given category, or in the default
            // category when none is given, with the default template's title and content.
            // Nothing is stored until SaveAction inserts it.
            if (action.noteId == UNDEF_ID) {
                curNote = createNote(action.categoryId)
                viewModelScope.launch {
                    if (action.categoryId == UNDEF_ID) {
                        // The default category from categoryRepo replaces the UNDEF_ID that
                        // createNote stored, and if the flow yields nothing, categoryId stays
                        // UNDEF_ID.
                        NoteRepositoryManager.categoryRepo.getDefault().firstOrNull()?.let { curNote.categoryId = it.id }
                    }
                    // Takes the first template of the first emission, and an empty or missing
                    // result leaves the title and content as Note.create made them.
                    NoteRepositoryManager.noteTemplateDao.getAll(TemplateConstant.IS_DEFAULT).firstOrNull()?.firstOrNull()?.let {
                        curNote.title = it.title
                        curNote.content = it.content
                    }
                    _viewEvents.emit(EditEvent.RecvNoteEvent(curNote))
                }
            } else {
                viewModelScope.launch {
                    // Reads only the first emission for a one-element id array, so an unknown id
                    // gives an empty list, no RecvNoteEvent and an unchanged curNote.
                    val list =
                        noteRepository.getAllByIds(longArrayOf(action.noteId)).firstOrNull()
                    if (!list.isNullOrEmpty()) {
                        curNote = list[0]
                        _viewEvents.emit(EditEvent.RecvNoteEvent(curNote))
                    }
                }
            }
        } else if (action is EditorAction.UpdateTagAction) {
            curNote.tags = action.tag
            viewModelScope.launch {
                noteRepository.update(curNote)
            }
        } else if (action is EditorAction.UpdateMoodAction) {
            curNote.mood = action.mood
            viewModelScope.launch {
                noteRepository.update(curNote)
                _viewEvents.emit(EditEvent.UpdateMoodEvent(action.mood))
            }
        } else if (action is EditorAction.UpdateWeatherAction) {
            // Only weatherCode is stored, while the event carries the whole weather object.
            curNote.weather = action.weather.weatherCode
            viewModelScope.launch {
                noteRepository.update(curNote)
                _viewEvents.emit(EditEvent.UpdateWeatherEvent(action.weather));
            }
        } else if (action is EditorAction.SaveAction) {
            viewModelScope.launch {
                noteRepository.insert(curNote)
            }
        } else if (action is EditorAction.UpdateTitleAction) {
            viewModelScope.launch {
                curNote.title = action.title
            }
        } else if (action is EditorAction.StartAsrAction) {
            viewModelScope.launch {
                _viewEvents.emit(EditEvent.StartAsrEvent);
            }
        } else if (action is EditorAction.InsertCapsAction) {
            viewModelScope.launch {
                val it = action;
                it.caps.msgType
            }
        } else if (action is EditorAction.ChangeModeAction) {
            // Toggles the mode so that PREVIEW becomes EDIT and EDIT becomes PREVIEW, and the
            // branch below emits the event matching the new state.
            editState =
                if (editState == EditState.PREVIEW) EditState.EDIT else EditState.PREVIEW;

            if (editState == EditState.PREVIEW) {
                viewModelScope.launch {
                    _viewEvents.emit(EditEvent.PreviewModeEvent)
                }

            } else {
                viewModelScope.launch {
                    _viewEvents.emit(EditEvent.EditModeEvent)
                }
            }
        } else if (action is EditorAction.ChangeTimeAction) {
            // The emitted time is read back from curNote after the write.
            curNote.time = action.time
            viewModelScope.launch {
                noteRepository.update(curNote)
                _viewEvents.emit(EditEvent.ChangeTimeEvent(curNote.time))
            }
        }
    }

    /**
     * Gets the flow before launching and reads only its first emission, and a null result leaves
     * curNote unchanged.
     */
    private fun updateNote(noteId: Long) {
        val allByIds = noteRepository.getAllByIds(longArrayOf(noteId))
        viewModelScope.launch {
            val notes = allByIds.firstOrNull()
            if (notes == null) {
                return@launch;
            }
            curNote = notes[0]
                _viewEvents.emit(EditEvent.RecvNoteEvent(curNote))
        }
    }

    /**
     * Copies categoryId as given, so UNDEF_ID is stored until QueryNoteAction replaces it with the
     * default category.
     */
    private fun createNote(categoryId: Long): Note {
        val note = Note.create()
        note.categoryId = categoryId

        return note;
    }


}
