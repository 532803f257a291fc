package com.allero.timenote.business.editor.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allero.repository.NoteRepository
import com.allero.timenote.business.main.mine.viewmodel.MineViewModel

/**
 * Builds the Mine tab's view model over the notes repository.
 */
class MineModelFactory(private val noteRepository: NoteRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MineViewModel(noteRepository) as T
}
