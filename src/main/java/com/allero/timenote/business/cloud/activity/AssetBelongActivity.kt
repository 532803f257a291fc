/*
 * Shows the notes linked to one cloud asset, which is passed in the intent. onCreate fills the
 * list through a NoteListAdapter, starts collecting the AssetViewModel's events, and then
 * dispatches a query action for that asset. When the QueryAssetBelongEvent arrives, its notes
 * replace the adapter's whole data set. LoadAssetEvent and every other event are ignored on this
 * screen.
 */
package com.allero.timenote.business.cloud.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.allero.basework.BaseActivity
import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.business.cloud.viewmodel.AssetAction
import com.allero.timenote.business.cloud.viewmodel.AssetEvent
import com.allero.timenote.business.cloud.viewmodel.AssetViewModel
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.databinding.ActivityAssetLinkBinding
import kotlinx.coroutines.launch

class AssetBelongActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key under which callers must put the AssetV2Item to look up.
         */
        const val ASSET = "asset"
    }

    lateinit var binding: ActivityAssetLinkBinding
    lateinit var allNoteAdapter: NoteListAdapter
    lateinit var viewModel: AssetViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssetLinkBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(AssetViewModel::class.java)
        setContentView(binding.root)
        // A missing extra, or one of another type, makes this non-null cast throw, so the activity
        // cannot be created.
        val asset = intent.getSerializableExtra(ASSET) as AssetV2Item
        allNoteAdapter = NoteListAdapter()
        binding.recyclerview.adapter = allNoteAdapter
        binding.recyclerview.layoutManager = LinearLayoutManager(this)

        // The query result comes back as a QueryAssetBelongEvent on viewEvents, which processEvent
        // collects from before the query starts.
        processEvent()
        viewModel.dispatch(AssetAction.QueryAssetBelongAction(asset))

    }


    private fun processEvent() {
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed and
        // no adapter update arrives after that.
        lifecycleScope.launch {
            viewModel.viewEvents.collect {
                when (it) {
                    is AssetEvent.LoadAssetEvent -> {
                    }
                    is AssetEvent.QueryAssetBelongEvent -> {
                        // Clearing before adding makes each query result replace the list rather
                        // than append to it.
                        allNoteAdapter.data.clear()
                        allNoteAdapter.data.addAll(it.data)
                        allNoteAdapter.notifyDataSetChanged()
                    }
                    else -> {}
                }
            }
        }
    }
}
