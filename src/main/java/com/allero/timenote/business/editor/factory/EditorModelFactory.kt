/*
 * Builds a new EditorViewModel on the stored NoteRepository for each create call. modelClass is
 * ignored, so the unchecked cast fits only EditorViewModel requests.
 */
package com.allero.timenote.business.editor.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allero.repository.NoteRepository
import com.allero.timenote.business.editor.viewmodel.EditorViewModel

class EditorModelFactory(private val noteRepository: NoteRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EditorViewModel(noteRepository) as T
}
