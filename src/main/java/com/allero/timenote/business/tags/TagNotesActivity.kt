/*
 * Lists the notes that carry one tag and lets the user rename or delete that tag, or add a note
 * under it. The activity never edits data itself. Each user action is sent to TagsViewModel as a
 * TagsAction. Results come back as TagsEvent values collected from viewEvents, and they refresh
 * the list, retitle the toolbar or close the screen. The tag comes from the launching intent, and
 * its title is the key used to query notes, create new ones and rename.
 */
package com.allero.timenote.business.tags

import android.os.Bundle
import android.view.View
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener

import com.allero.basework.BaseActivity
import com.allero.repository.entity.NoteTag
import com.allero.timenote.R
import com.allero.timenote.business.editor.NoteEditorActivity
import com.allero.timenote.business.editor.NoteEditorActivityV2
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.business.tags.action.TagsAction
import com.allero.timenote.business.tags.event.TagsEvent
import com.allero.timenote.business.tags.viewmodel.TagsViewModel
import com.allero.timenote.databinding.ActivityTagNotesBinding
import com.allero.timenote.dialog.ConfirmFragment
import com.allero.timenote.dialog.InputBottomSheetDialogFragment
import com.allero.timenote.ext.getTimeNoteDivider

import kotlinx.coroutines.launch

class TagNotesActivity : BaseActivity() {
    lateinit var binding: ActivityTagNotesBinding
    lateinit var viewModel: TagsViewModel

    lateinit var noteAdapter: NoteListAdapter

    /**
     * Read from the intent in onCreate; its title is changed in place after a rename, so later
     * dialogs and the add button use the new name.
     */
    lateinit var noteTag: NoteTag;

    companion object {
        /**
         * Intent extra key; the launcher must put a serializable NoteTag under it, because
         * onCreate casts the extra straight to NoteTag.
         */
        const val NOTE_TAG = "note_tag";
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTagNotesBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[TagsViewModel::class.java]
        setContentView(binding.root)
        initViewListener()
        initRecyclerView()
        initEvents()

        noteTag = intent.getSerializableExtra(NOTE_TAG) as NoteTag
        binding.toolbar.setTitle(noteTag.title)
        // Loads the notes for this tag; the list is filled only when QueryNoteByTagEvent arrives
        // in initEvents.
        viewModel.dispatch(TagsAction.QueryNoteByTag(noteTag.title))
    }

    private fun initViewListener() {
        binding.toolbar.setMenuLeftClickListener {
            // Deletion is dispatched only after the user confirms, and the activity closes itself
            // on DeleteTagEvent.
            val confirmDialog = ConfirmFragment.newInstance(getString(R.string.confirm_delete_tag))
            confirmDialog.onConfirmClick = View.OnClickListener {
                viewModel.dispatch(TagsAction.DeleteAllNoteTag(noteTag))
            }
            confirmDialog.show(supportFragmentManager, "confirm")
        }
        binding.toolbar.setMenuRightClickListener {
            val inputDialog = InputBottomSheetDialogFragment.newInstance(
                getString(R.string.tag),
                getString(R.string.input_tag_name),
                noteTag.title
            )
            // The labelled lambda lets an empty name return early, showing a toast and leaving the
            // dialog open instead of dispatching.
            inputDialog.confirmCallback = callback@{
                val str = inputDialog.editText.text.toString()
                if (TextUtils.isEmpty(str)) {
                    Toast.makeText(
                        this,
                        getString(R.string.tag_name_cannot_null),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@callback
                }
                // The dialog is dismissed only after a non-empty name is dispatched; the toolbar
                // title changes when RenameTagEvent comes back.
                viewModel.dispatch(TagsAction.RenameAllNoteTag(noteTag, str))
                inputDialog.dismiss()
            }




            inputDialog.show(supportFragmentManager, "input")
        }
        binding.addBtn.setOnClickListener {
            NoteEditorActivityV2.createEditorByTag(this, noteTag.title)
        }
    }

    private fun initRecyclerView() {
        noteAdapter = NoteListAdapter()
        noteAdapter.itemClickListener = OnItemClickListener { _, _, position ->
            val note = noteAdapter.data[position]
            NoteEditorActivity.goEditor(this, note.id)
        }
        binding.recyclerview.adapter = noteAdapter
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.addItemDecoration(getTimeNoteDivider(this))
    }

    fun initEvents() {
        lifecycleScope.launch {
            viewModel.viewEvents.collect {
                when (it) {
                    is TagsEvent.QueryNoteByTagEvent -> {
                        // The subtitle shows how many notes the query returned, formatted into the
                        // tag_total_count string.
                        binding.toolbar.setSubtitle(
                            String.format(getString(R.string.tag_total_count), it.noteList.size))
                        // Clearing and then adding replaces the whole list in place, and
                        // notifyDataSetChanged redraws every row because no per-item change is
                        // computed.
                        noteAdapter.data.clear()
                        noteAdapter.data.addAll(it.noteList)
                        noteAdapter.notifyDataSetChanged()
                    }
                    is TagsEvent.RenameTagEvent -> {
                        noteTag.title = it.newTagName;
                        binding.toolbar.setTitle(noteTag.title)
                    }
                    is TagsEvent.DeleteTagEvent -> {
                        finish()
                    }
                    else -> {

                    }
                }
            }

        }
    }
}
