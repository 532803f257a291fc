/*
 * Shows a list of notes passed in through the intent extras under KEY_NOTES, and opens the editor
 * with the id of the tapped note.
 */
package com.allero.timenote.business.main.timeline.activity

import android.os.Bundle
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allero.basework.BaseActivity
import com.allero.repository.entity.Note
import com.allero.timenote.business.editor.NoteEditorActivity
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.databinding.ActivityHistoryTodayBinding

class HistoryTodayActivity : BaseActivity() {

    companion object {
        const val KEY_NOTES = "key_note"
    }

    lateinit var binding: ActivityHistoryTodayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryTodayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The caller must put a List<Note> under KEY_NOTES, because without it the cast to a
        // non-null type throws.
        val notes: List<Note> = intent.extras?.getSerializable(KEY_NOTES) as List<Note>

        val noteListAdapter = NoteListAdapter()

        binding.recyclerView.adapter = noteListAdapter

        noteListAdapter.data.addAll(notes)

        // The position indexes the local notes list, which matches the adapter because both hold
        // the same items in the same order.
        noteListAdapter.itemClickListener = OnItemClickListener { _, _, position ->
            NoteEditorActivity.goEditor(this, notes[position].id)
        }

        // Items were added straight to data, so the adapter must be told to redraw.
        noteListAdapter.notifyDataSetChanged()
    }
}
