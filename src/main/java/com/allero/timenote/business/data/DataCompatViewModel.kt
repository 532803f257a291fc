/*
 * Runs a one-time migration that rewrites a legacy URL prefix to a new HTTPS prefix in every
 * stored note's content. A persisted flag that defaults to true gates the run. The flag is cleared
 * only after all notes are updated, so a failure or cancellation midway leaves it set and the next
 * dispatch runs the migration again.
 */
package com.allero.timenote.business.data

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.allero.basework.util.SpUtil
import com.allero.repository.NoteRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.timenote.DispatcherApi

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class DataCompatViewModel : ViewModel(), DispatcherApi<DataCompatAction> {

    val noteRepository: NoteRepository = NoteRepositoryManager.noteRepo

    companion object {
        const val TAG = "DataCompatViewModel"

        const val IS_FIRST_OSS_COMPAT = "is_first_oss_compat"
    }

    override fun dispatch(action: DataCompatAction) {
        when (action) {
            DataCompatAction.OSSCompatAction -> {
                // oss兼容
                viewModelScope.launch {
                    val readyFirstOssCompat = SpUtil.getValue(IS_FIRST_OSS_COMPAT, true)
                    Log.d(TAG, "OSSCompatAction $readyFirstOssCompat")
                    if (readyFirstOssCompat.not()) {
                        return@launch
                    }
                    // Takes only the first emission of the notes flow. If the flow completes
                    // empty, it returns without clearing the flag.
                    val notes = noteRepository.getAll().firstOrNull() ?: return@launch
                    notes.forEach {
                        it.content = it.content.replace(
                            "http://www.legacy-notes.example/",
                            "https://note-assets.example/"
                        )
                        // Each note is written back even when the replacement changed nothing.
                        noteRepository.update(it)
                    }
                    SpUtil.setValue(IS_FIRST_OSS_COMPAT, false)
                }
            }
        }
    }

}
