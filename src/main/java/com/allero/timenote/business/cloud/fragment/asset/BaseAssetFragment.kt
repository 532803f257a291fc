/*
 * Shows cloud assets in a grid of GRID_COUNT columns, and each subclass chooses which file type is
 * loaded through getFileType. onViewCreated builds the view model, the adapter, the dividers and
 * the span lookup. It then starts collecting view events and only after that dispatches the load
 * action. Each LoadAssetEvent replaces the adapter's whole list and redraws it. Tapping a cell
 * opens a viewer activity chosen by the item's type.
 */
package com.allero.timenote.business.cloud.fragment.asset

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.R
import com.allero.timenote.business.cloud.activity.AssetImageActivity
import com.allero.timenote.business.cloud.activity.AssetMusicActivity
import com.allero.timenote.business.cloud.activity.AssetUnknownActivity
import com.allero.timenote.business.cloud.activity.AssetVideoActivity
import com.allero.timenote.business.cloud.adapter.AssetAdapter
import com.allero.timenote.business.cloud.bean.AssetItemWrap
import com.allero.timenote.business.cloud.viewmodel.AssetAction
import com.allero.timenote.business.cloud.viewmodel.AssetEvent
import com.allero.timenote.business.cloud.viewmodel.AssetViewModel
import com.allero.timenote.databinding.FragmentBaseAssetBinding
import com.allero.timenote.ext.getDividerItemDecoration
import kotlinx.coroutines.launch

abstract class BaseAssetFragment : Fragment() {

    lateinit var viewModel: AssetViewModel
    lateinit var binding: FragmentBaseAssetBinding

    lateinit var assetAdapter: AssetAdapter

    val data: MutableList<AssetItemWrap<*>> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The single-argument inflate returns a root that is not attached to the container; the
        // fragment's own layoutInflater is used in place of the inflater passed in.
        binding = FragmentBaseAssetBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is constructed directly rather than obtained from a provider, so each new
        // view gets a fresh one and loads again.
        viewModel = AssetViewModel()
        // The adapter receives this fragment's data list; later loads replace the contents through
        // assetAdapter.data.
        assetAdapter = AssetAdapter(requireContext(), data)
        // IMAGE, VIDEO, MUSIC and NONE items each open their own viewer with the item under
        // "asset"; other types, including the full-row HEAD and TIME, open nothing.
        assetAdapter.onItemClick = { item ->
            when (item.type) {
                AssetItemWrap.IMAGE -> {
                    val intent = Intent(requireActivity(), AssetImageActivity::class.java)
                    intent.putExtra(AssetImageActivity.ASSET, item.data)
                    startActivity(intent)
                }
                AssetItemWrap.VIDEO -> {
                    val intent = Intent(requireActivity(), AssetVideoActivity::class.java)
                    intent.putExtra(AssetImageActivity.ASSET, item.data)
                    startActivity(intent)
                }
                AssetItemWrap.MUSIC -> {
                    val intent = Intent(requireActivity(), AssetMusicActivity::class.java)
                    intent.putExtra(AssetImageActivity.ASSET, item.data)
                    startActivity(intent)
                }
                AssetItemWrap.NONE -> {
                    val intent = Intent(requireActivity(), AssetUnknownActivity::class.java)
                    intent.putExtra(AssetImageActivity.ASSET, item.data)
                    startActivity(intent)
                }
            }
        }
        // The span lookup must be set before this manager is attached to the RecyclerView.
        var layoutManager = GridLayoutManager(requireContext(), GRID_COUNT)
        binding.recyclerView.adapter = assetAdapter

        // Vertical and horizontal dividers are added separately so that grid cells are separated
        // in both directions.
        binding.recyclerView.addItemDecoration(
            requireActivity().getDividerItemDecoration(
                R.drawable.asset_recyclerview_grid_vertical_divider,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.recyclerView.addItemDecoration(
            requireActivity().getDividerItemDecoration(
                R.drawable.asset_recyclerview_grid_horizantol_divider,
                DividerItemDecoration.HORIZONTAL
            )
        )

        // With GRID_COUNT at 4, a HEAD row takes 4 spans and fills a whole line, while each image
        // cell returns 1, so four cells share one row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                // TIME 和 HEAD 类型的条目占满一整行
                return if (assetAdapter.getItemViewType(position) == AssetItemWrap.TIME ||
                    assetAdapter.getItemViewType(position) == AssetItemWrap.HEAD) GRID_COUNT else 1
            }
        }

        binding.recyclerView.layoutManager = layoutManager

        // Collects before loading: the view model's events are not replayed to a later collector.
        initEvents()
        viewModel.dispatch(AssetAction.LoadAssetAction(getFileType()))
    }

    private fun initEvents() {
        // Collection runs in the view's lifecycleScope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEvents.collect {
                // Any other event type is ignored here.
                if (it is AssetEvent.LoadAssetEvent) {
                    // The list is cleared and refilled, and then the whole grid is redrawn without
                    // diffing; an event with an empty list leaves the grid empty.
                    assetAdapter.data.clear()
                    assetAdapter.data.addAll(it.data)
                    assetAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Read once in each onViewCreated to build the load action; null loads every type.
     */
    abstract fun getFileType(): AssetV2Item.FILE_TYPE?

    companion object {
        // 每行显示多少
        const val GRID_COUNT = 4
    }

}
