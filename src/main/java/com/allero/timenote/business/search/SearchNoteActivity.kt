/*
 * Shows the notes that match a keyword typed into the toolbar. The search listener sends a
 * SearchNoteAction to the view model, and each SearchResult from its viewEvents flow is marked up,
 * copied into the adapter, and shown. The empty view is then toggled to match. The adapter is
 * lateinit, so initRecyclerView must run before initEvents or notifyEmptyState touches it.
 */
package com.allero.timenote.business.search

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allero.basework.BaseActivity
import com.allero.basework.util.AttrUtil
import com.allero.repository.entity.Note
import com.allero.theme.R
import com.allero.timenote.business.editor.NoteEditorActivityV2
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.business.search.action.SearchAction
import com.allero.timenote.business.search.event.SearchEvent
import com.allero.timenote.business.search.viewmodel.SearchViewModel
import com.allero.timenote.databinding.ActivitySearchNoteBinding
import com.allero.timenote.ext.getTimeNoteDivider
import kotlinx.coroutines.launch

class SearchNoteActivity : BaseActivity() {
    companion object {
        const val TAG = "SearchNoteActivity"
    }

    lateinit var binding: ActivitySearchNoteBinding

    lateinit var viewModel: SearchViewModel

    lateinit var adapter: NoteListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchNoteBinding.inflate(layoutInflater)
        // The view model is obtained before any listener can dispatch to it, so the search
        // callback always finds it set.
        viewModel = SearchViewModel.getInstance(this)
        setContentView(binding.root)
        //设置搜索监听回调
        binding.toolbar.setOnSearchListener { keyword ->
            viewModel.dispatch(SearchAction.SearchNoteAction(keyword))
        }
        //设置清空回调
        binding.toolbar.setOnClearListener {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }


        //初始化RecyclerView
        initRecyclerView()
        //监听Event
        initEvents()

        // On first display the adapter list is still empty, so this shows the empty view until a
        // result arrives.
        notifyEmptyState()
    }

    private fun initRecyclerView() {
        adapter = NoteListAdapter()
        adapter.itemClickListener = OnItemClickListener { adapter, view, position ->
            val note: Note = adapter.data[position] as Note
            NoteEditorActivityV2.goEditor(this, note.id)
        }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addItemDecoration(getTimeNoteDivider(this))
    }

    private fun initEvents() {
        
        // The collector lives in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.viewEvents.collect { event ->
                Log.d(TAG, "collect = $event")
                when (event) {
                    is SearchEvent.SearchResult -> {
                        val searchResult = event
                        val noteList = searchResult.noteList
                        // This rewrites title and content on the Note objects themselves before
                        // they are added, so the list renders the marked-up text.
                        highLightText(noteList, searchResult.keywords)
                        adapter.data.clear()
                        adapter.data.addAll(noteList)
                        // This runs after addAll, so the empty view reflects the new result count.
                        notifyEmptyState()
                        adapter.notifyDataSetChanged()
                    }
                }


            }
        }
    }

    //更新空的提示
    private fun notifyEmptyState() {
        binding.emptyView.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 高亮搜索文本，需要自定义颜色
     * @param tempNoteList List<Note>?
     * @param keywords String
     */
    private fun highLightText(tempNoteList: List<Note>?, keywords: String) {
        tempNoteList?.run {
            forEach {
                // The match is case-sensitive. Every occurrence is wrapped, so "ab" in "abXab"
                // gives two font tags.
                if (!TextUtils.isEmpty(it.title) && it.title.contains(keywords)) {
                    it.title = it.title.replace(
                        keywords,
                        "<font color='#7948EA'>${keywords}</font>",
                        false
                    )
                }
                if (!TextUtils.isEmpty(it.content) && it.content.contains(keywords)) {
                    it.content = it.content.replace(
                        keywords,
                        "<font color='#7948EA'>${keywords}</font>",
                        false
                    )
                }
            }
        }
    }

    override fun getStateBarColor(): Int {
        // The status bar takes the theme's view background colour.
        return AttrUtil.getColor(this, R.attr.color_view_background)
    }
}
