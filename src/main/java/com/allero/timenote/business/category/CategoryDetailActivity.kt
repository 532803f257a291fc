/*
 * Shows one note category passed in through the launching intent, with its name, cover and note
 * count at the top and its notes in a list below. The activity dispatches actions to
 * CategoryDetailViewModel and redraws only from the events that the view model emits. The floating
 * button opens the editor preset to this category, and tapping a note opens that note for editing.
 * The toolbar's right menu opens an edit dialog, and confirming it dispatches the category again.
 */
package com.allero.timenote.business.category

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allero.basework.BaseActivity
import com.allero.repository.entity.Category
import com.allero.timenote.R
import com.allero.timenote.business.category.action.CategoryDetailAction
import com.allero.timenote.business.category.event.CategoryDetailEvent
import com.allero.timenote.business.category.fragment.CreateCategoryFragment
import com.allero.timenote.business.category.viewmodel.CategoryDetailViewModel
import com.allero.timenote.business.editor.NoteEditorActivityV2
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.databinding.ActivityCategoryDetailBinding
import com.allero.timenote.local.LocalAssets
import com.allero.timenote.utils.GlideUtil
import kotlinx.coroutines.launch

class CategoryDetailActivity : BaseActivity() {

    companion object {
        const val TAG = "CategoryDetailActivity"
        const val KEY_CATEGORY = "category"
        const val KEY_TITLE = "title"
    }

    private lateinit var detailBinding: ActivityCategoryDetailBinding
    private lateinit var detailViewModel: CategoryDetailViewModel
    private lateinit var noteListAdapter: NoteListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detailBinding = ActivityCategoryDetailBinding.inflate(layoutInflater)
        detailViewModel = CategoryDetailViewModel.getInstance(this)
        setContentView(detailBinding.root)

        // Callers must put a Category under KEY_CATEGORY, because this non-null cast throws when
        // the extra is missing.
        val category: Category = intent.getSerializableExtra(KEY_CATEGORY) as Category

        // The header is filled straight from the intent's copy, so it shows before any view model
        // event arrives.
        setCategory(category)

        initRecyclerView()
        // Collection starts here, before the actions at the end of onCreate are dispatched, so the
        // events those actions produce already have a collector.
        initEvents()
        detailBinding.addFloatBtn.setOnClickListener {
            Log.d(TAG, "categoryId = ${category.id}")
            NoteEditorActivityV2.createEditorWithCategory(this, category.id)
        }
        detailBinding.toolbar.setMenuRightClickListener {
            CreateCategoryFragment.getInstance(
                category,
                getString(R.string.edit_cateogry)
            ).apply {
                // This dispatches the same category object captured from the intent, not a new
                // object returned by the dialog.
                onConfirm = {
                    detailViewModel.dispatch(CategoryDetailAction.SetCategoryAction(category))
                }
                show(supportFragmentManager, "create")
            }
        }
        detailViewModel.dispatch(CategoryDetailAction.SetCategoryAction(category))
        // LoadNoteListAction carries no category, so it is dispatched after SetCategoryAction.
        detailViewModel.dispatch(CategoryDetailAction.LoadNoteListAction)
    }

    private fun initRecyclerView() {
        noteListAdapter = NoteListAdapter(false)
        detailBinding.recyclerview.adapter = noteListAdapter

        noteListAdapter.itemClickListener = OnItemClickListener { _, _, position ->
            val note = noteListAdapter.data[position]
            // The note id is nullable, and the non-null assertion throws if a listed note has
            // none.
            val noteId = note.id!!
            NoteEditorActivityV2.goEditor(this, noteId)
        }
    }

    private fun setCategory(category: Category) {
        detailBinding.noteTitleTv.text = category.categoryName
        GlideUtil.loadPicture(
            detailBinding.coverIv, LocalAssets.category.getCoverPath(category.categoryCover),
            resources.getDimensionPixelOffset(R.dimen.card_view_radius)
        )

        // This count comes from the entity's stored noteCount; when LoadNoteListEvent arrives it
        // is replaced by the loaded list's size, so if 3 notes load the header shows 3 even if
        // noteCount was 5.
        detailBinding.descTv.text = String.format("共%d篇日记", category.noteCount)
    }

    private fun initEvents() {
        lifecycleScope.launch {
            detailViewModel.viewEvents.collect {
                when (it) {
                    is CategoryDetailEvent.LoadNoteListEvent -> {
                        val noteCount = String.format(
                            getString(R.string.total_note_count_wrap),
                            it.noteList.size
                        )
                        detailBinding.descTv.text = noteCount
                        // Each event replaces the adapter's whole backing list in place and
                        // redraws every row, with no diffing.
                        noteListAdapter.data.clear()
                        noteListAdapter.data.addAll(it.noteList)
                        noteListAdapter.notifyDataSetChanged()
                    }
                    is CategoryDetailEvent.RefreshCategoryEvent -> {
                        // This also rewrites the count text from category.noteCount, replacing the
                        // count taken from the loaded list.
                        setCategory(it.category)
                    }
                }

            }
        }
    }
}
