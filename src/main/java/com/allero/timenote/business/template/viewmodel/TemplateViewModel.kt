/*
 * Holds the template being edited and saves it through the note template repository. The view
 * calls dispatch; an UpdateTitleAndContent action copies the text into curTemplate and then, in a
 * coroutine tied to the view model, updates the stored row or inserts a new one. viewEvents is a
 * read-only view of the event flow.
 */
package com.allero.timenote.business.template.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.allero.repository.NoteRepositoryManager
import com.allero.repository.NoteTemplateRepository
import com.allero.repository.entity.NoteTemplate
import com.allero.timenote.DispatcherApi

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull

class TemplateViewModel : ViewModel(), DispatcherApi<TemplateAction> {

    private val _viewEvents = MutableSharedFlow<TemplateEvent>()
    val viewEvents: SharedFlow<TemplateEvent> = _viewEvents.asSharedFlow()
    /**
     * Starts as a fresh NoteTemplate and is changed in place on each update, so its id decides
     * between update and insert.
     */
    var curTemplate: NoteTemplate = NoteTemplate()
    var templateRepository: NoteTemplateRepository

    init {
        templateRepository = NoteRepositoryManager.noteTemplateDao
    }

    override fun dispatch(action: TemplateAction) {
        when (action) {
            is TemplateAction.UpdateTitleAndContent ->
                viewModelScope.launch {
                    curTemplate.title = action.title
                    curTemplate.content = action.content
                    // Update the stored template if it already exists, otherwise insert it
                    val existing = templateRepository.get(curTemplate.id).firstOrNull()
                    // A null result (the flow ends with no value) or an empty one leads to insert;
                    // anything else leads to update.
                    if (!existing.isNullOrEmpty()) {
                        templateRepository.update(curTemplate)
                    } else {
                        templateRepository.insert(curTemplate)
                    }
                }
        }
    }

}
