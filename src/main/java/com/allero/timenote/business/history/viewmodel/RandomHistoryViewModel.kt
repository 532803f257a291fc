/*
 * Activity-scoped view model that fetches one random note from the note repository.
 */
package com.allero.timenote.business.history.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Note

import kotlinx.coroutines.flow.firstOrNull

class RandomHistoryViewModel : ViewModel() {

    suspend fun randomNote(): Note? {
        // Only the first list the flow emits is taken; no emission, a null list or an empty list
        // all give null, otherwise the list's first note.
        val notes = NoteRepositoryManager.noteRepo.random().firstOrNull()
        if(!notes.isNullOrEmpty())return notes[0]
        return null
    }

    companion object {
        const val TAG = "LoginViewModel"

        fun getInstance(activity: FragmentActivity): RandomHistoryViewModel {
            return ViewModelProvider(activity)[RandomHistoryViewModel::class.java]
        }
    }
}
