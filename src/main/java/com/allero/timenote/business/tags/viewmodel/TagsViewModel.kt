/*
 * Turns tag actions from the view into repository work and reports results through one shared
 * event flow. `dispatch` branches on the action type, and each branch launches its own coroutine
 * in `viewModelScope`. Loading and searching tags share one job slot, so a newer tag stream
 * replaces the older one. Querying notes by tag has its own slot. Deleting or renaming a tag first
 * rewrites the tag string of each note that carries it, then changes the tag row, then emits an
 * event.
 */
package com.allero.timenote.business.tags.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allero.repository.NoteRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.NoteTagRepository
import com.allero.repository.entity.NoteConstant
import com.allero.repository.entity.NoteTag
import com.allero.timenote.DispatcherApi
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.business.tags.action.TagsAction
import com.allero.timenote.business.tags.event.TagsEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class TagsViewModel : ViewModel(), DispatcherApi<TagsAction> {
    /**
     * The flow has no replay and no buffer, so emit suspends until every current collector has
     * taken the event, and an event sent while nothing collects is dropped.
     */
    private val _viewEvents = MutableSharedFlow<TagsEvent>()

    val viewEvents: SharedFlow<TagsEvent> = _viewEvents.asSharedFlow()

    /**
     * Public and mutable, so another repository can be set before dispatching; each branch reads
     * the field when its coroutine runs.
     */
    var tagRepository: NoteTagRepository = NoteRepositoryManager.noteTagDao

    var noteRepository: NoteRepository = NoteRepositoryManager.noteRepo

    private var queryNoteJob: Job? = null
    /**
     * Shared by `LoadTags` and `QueryTagByText`, so at most one of their streams feeds
     * `LoadTagEvent` at a time.
     */
    private var loadTagsJob: Job? = null
    companion object {
        const val TAG = "TagsViewModel"
    }

    override fun dispatch(action: TagsAction) {
        when (action) {
            is TagsAction.LoadTags -> {
                loadTagsJob?.cancel()
                loadTagsJob = viewModelScope.launch {
                    // This collect runs until the next LoadTags or QueryTagByText cancels it.
                    tagRepository.getAll().collect {
                        _viewEvents.emit(TagsEvent.LoadTagEvent(tagsList = it))
                    }
                }
            }
            is TagsAction.InsertTags -> {
                viewModelScope.launch {
                    // Takes one snapshot; a null result (flow ended empty) and an empty list both
                    // mean the title is new.
                    val exist = tagRepository.get(action.title).firstOrNull()
                    if (exist != null && exist.isNotEmpty()) {
                        val toast = NoteApp.instance.getString(R.string.tag_exist)
                        // On a duplicate the failure event carries the localized `tag_exist` text,
                        // and nothing is inserted.
                        _viewEvents.emit(TagsEvent.InsertFailedEvent(-1, toast))
                        return@launch
                    }

                    val tag = NoteTag()
                    tag.title = action.title
                    tagRepository.insert(tag)
                    _viewEvents.emit(TagsEvent.InsertSuccessEvent(tag))
                }
            }
            is TagsAction.QueryNoteByTag -> {
                // Cancelling first keeps an older tag's note stream from emitting after a newer
                // query.
                queryNoteJob?.cancel()
                queryNoteJob = viewModelScope.launch {
                    noteRepository.getAllByTag(action.title).collect {
                        // Only live notes reach the view.
                        val list = it.filter { note ->
                            note.isRemove == NoteConstant.STORE
                        }
                        _viewEvents.emit(TagsEvent.QueryNoteByTagEvent(list))
                    }
                }
            }
            is TagsAction.QueryTagByText -> {
                loadTagsJob?.cancel()
                loadTagsJob = viewModelScope.launch {
                    tagRepository.search(action.title).collect {
                        _viewEvents.emit(TagsEvent.LoadTagEvent(tagsList = it))
                    }
                }
            }

            is TagsAction.DeleteTags -> {
                // Only the tag row is targeted, by a fresh `NoteTag` holding just the title; notes
                // listing the tag are left untouched, unlike in `DeleteAllNoteTag`.
                viewModelScope.launch {
                    val noteTag = NoteTag()
                    noteTag.title = action.title
                    tagRepository.delete(noteTag)
                }
            }
            is TagsAction.SaveTags -> {
                viewModelScope.launch {
                    for (tagTitle in action.titles) {
                        // Titles already stored are skipped. This branch emits no event, so the
                        // view learns of new tags only through a running `LoadTags` stream.
                        val exist = tagRepository.get(tagTitle).first()
                        if (exist.size > 0) {
                            continue
                        }

                        val newTag = NoteTag()
                        newTag.title = tagTitle
                        tagRepository.insert(newTag)

                    }
                }
            }

            is TagsAction.DeleteAllNoteTag -> {
                viewModelScope.launch {
                    // `take(1)` limits the work to one snapshot, so the note updates below cannot
                    // re-emit the query and restart the loop.
                    noteRepository.getAllByTag(action.tag.title).take(1).collect {
                        for (note in it) {
                            // only the whole tag leaves the list; the other tags stay as they were
                            note.tags = note.tags.split(",").filter { it != action.tag.title }.joinToString(",")

                            noteRepository.update(note)
                        }

                        // The tag row goes only after every note has dropped it. For example, a
                        // note tagged "work,home" is saved as "home" before "work" is deleted.
                        tagRepository.delete(action.tag)
                        _viewEvents.emit(TagsEvent.DeleteTagEvent(action.tag.title))
                    }
                }
            }

            is TagsAction.RenameAllNoteTag -> {
                viewModelScope.launch {
                    noteRepository.getAllByTag(action.tag.title).take(1).collect { list->
                        for (note in list) {
                            // Only the whole tag is renamed. Example: "work,homework" with
                            // "work" renamed to "job" becomes "job,homework".
                            note.tags = note.tags.split(",").joinToString(",") { if (it == action.tag.title) action.newTitle else it }
                            // Logs the joined string, which shows whether the exact-match rename
                            // left partial matches intact.
                            Log.d(TAG, "newTag = ${note.tags} newTitle = ${action.newTitle}")
                            noteRepository.update(note)
                        }
                        // The action's own tag object is changed in place, so `update` writes the
                        // new title to the same row.
                        action.tag.title = action.newTitle
                        tagRepository.update(action.tag)

                        // The view gets the new name before the follow-up query replaces the note
                        // stream with notes under that name.
                        _viewEvents.emit(TagsEvent.RenameTagEvent(action.newTitle))
                        // Only the first list is renamed: the updates re-emit the query.
                        dispatch(TagsAction.QueryNoteByTag(action.newTitle))
                    }
                }
            }
        }
    }
}
