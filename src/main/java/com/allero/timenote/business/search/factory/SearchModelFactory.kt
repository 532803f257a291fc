/*
 * Builds a new SearchViewModel on the stored NoteRepository for each create call. modelClass is
 * not read, so only SearchViewModel requests fit the unchecked cast.
 */
package com.allero.timenote.business.search.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allero.repository.NoteRepository
import com.allero.timenote.business.search.viewmodel.SearchViewModel

class SearchModelFactory(private val noteRepository: NoteRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchViewModel(noteRepository) as T
}
