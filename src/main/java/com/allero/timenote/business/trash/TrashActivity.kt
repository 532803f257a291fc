/*
 * Lists the notes in the trash and lets the user restore one, delete one permanently, or empty the
 * whole trash after confirming. The activity only sends TrashAction values to TrashViewModel and
 * redraws the list, empty view and toolbar clear button from the TrashEvent values it collects.
 * onCreate builds the adapter before starting the collector, whose handlers use it, and starts
 * collecting before it dispatches the initial load.
 */
package com.allero.timenote.business.trash

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allero.basework.BaseActivity
import com.allero.repository.entity.Note
import com.allero.timenote.R
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.business.trash.action.TrashAction
import com.allero.timenote.business.trash.event.TrashEvent
import com.allero.timenote.business.trash.viewmodel.TrashViewModel
import com.allero.timenote.databinding.ActivityTrashBinding
import com.allero.timenote.dialog.ConfirmFragment
import kotlinx.coroutines.launch

class TrashActivity : BaseActivity() {
    lateinit var viewModel: TrashViewModel
    lateinit var binding: ActivityTrashBinding
    lateinit var adapter: NoteListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrashBinding.inflate(layoutInflater)
        viewModel = TrashViewModel.getInstance(this)
        setContentView(binding.root)
        initToolbar()
        initRecyclerView()
        // Must follow initRecyclerView, since the event handlers read the lateinit adapter.
        initEvents()
        initAction()
    }

    private fun initToolbar() {
        binding.toolbar.setMenuRightClickListener {
            val confirmFragment = ConfirmFragment.newInstance(getString(R.string.clear_trash))
            confirmFragment.onConfirmClick = View.OnClickListener {
                // The list is not touched here; it is emptied when TrashClearEvent arrives.
                viewModel.dispatch(TrashAction.ClearTrashAction)
                confirmFragment.dismiss()
            }

            confirmFragment.show(supportFragmentManager, "clear")
        }
    }

    private fun initAction() {
        viewModel.dispatch(TrashAction.LoadDeleteNoteAction)
    }

    private fun initEvents() {
        lifecycleScope.launch {
            viewModel.viewEvents.collect {
                when (it) {
                    is TrashEvent.LoadDeleteEvent -> {
                        // An empty result shows the empty view and disables the clear button, so
                        // emptying an already empty trash cannot be asked for.
                        binding.emptyView.visibility =
                            if (it.noteList.isNotEmpty()) View.GONE else View.VISIBLE
                        binding.toolbar.setMenuRightEnable(it.noteList.isNotEmpty())
                        if (it.noteList.isEmpty()) {
                            // Returns from this event's handler only, leaving the adapter's data
                            // as it was.
                            return@collect
                        }
                        adapter.data.clear()
                        adapter.data.addAll(it.noteList)
                        adapter.notifyDataSetChanged()
                    }
                    is TrashEvent.TrashClearEvent -> {
                        // Empties the list directly rather than waiting for a new load result.
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                        binding.emptyView.visibility = View.VISIBLE
                        binding.toolbar.setMenuRightEnable(false)
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        // restoreEnable turns on the restore control whose clicks reach restoreItemClickListener
        // below.
        adapter = NoteListAdapter(false, false, restoreEnable = true)
        adapter.trashIvItemClickListener = OnItemClickListener { adapter: BaseQuickAdapter<*, *>, _, position ->
            // 删除
            val confirmFragment = ConfirmFragment.newInstance(getString(R.string.clear_cannot_revert))
            confirmFragment.onConfirmClick = View.OnClickListener {
                // The note leaves the list at the clicked position as soon as the user confirms,
                // before the view model handles the permanent delete.
                val remove = adapter.data.removeAt(position) as Note
                viewModel.dispatch(TrashAction.DeleteNodeAction(remove))
                adapter.notifyDataSetChanged()
                confirmFragment.dismiss()
            }
            confirmFragment.show(supportFragmentManager, "clear")

        }

        // Restore needs no confirmation; the note is removed from this list at once and handed to
        // the view model.
        adapter.restoreItemClickListener = OnItemClickListener { adapter, _, position ->
            val remove = adapter.data.removeAt(position) as Note
            viewModel.dispatch(TrashAction.RestoreNoteAction(remove))
            adapter.notifyDataSetChanged()
        }

        binding.recyclerview.adapter = adapter
        val dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the divider keeps its default drawable.
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.recyclerview_vertical_divider, theme
        )?.let {
            dividerItemDecoration.setDrawable(
                it
            )
        }
        binding.recyclerview.addItemDecoration(dividerItemDecoration)
    }
}
