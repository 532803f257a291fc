/*
 * Builds a new TrashViewModel on the stored NoteRepository for each create call. modelClass is not
 * read, so the unchecked cast fits only TrashViewModel requests.
 */
package com.allero.timenote.business.main.card.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allero.repository.NoteRepository
import com.allero.timenote.business.trash.viewmodel.TrashViewModel

class TrashViewModelFactory(private val noteRepository: NoteRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TrashViewModel(noteRepository) as T
}
