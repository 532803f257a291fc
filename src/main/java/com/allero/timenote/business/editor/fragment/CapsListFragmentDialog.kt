/*
 * Shows a bottom sheet listing caps loaded through a CapsViewModel obtained from the hosting
 * activity, and forwards item clicks to a listener the caller sets. onCreateView fetches the view
 * model and inflates the binding. onViewCreated then builds the adapter, wires the adapter's three
 * click callbacks to onItemClickListener, sets up the list and close button, starts collecting
 * view events, and finally dispatches LoadCapsAction. Each CapsLoadEvent replaces the adapter's
 * whole data set, while a CapsOperationEvent is received but ignored.
 */
package com.allero.timenote.business.editor.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allero.timenote.R
import com.allero.timenote.business.main.caps.action.CapsAction
import com.allero.timenote.business.main.caps.adapter.CapsAdapter
import com.allero.timenote.business.main.caps.event.CapsEvent
import com.allero.timenote.business.main.caps.viewmodel.CapsViewModel
import com.allero.timenote.databinding.FragmentCapsListBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import com.allero.timenote.ext.getDividerItemDecoration
import kotlinx.coroutines.launch

class CapsListFragmentDialog : BaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "CapsListFragmentDialog"
    }

    lateinit var viewModel: CapsViewModel
    lateinit var binding: FragmentCapsListBinding
    /**
     * The caller sets this before any item is clicked. The voice, text and write callbacks all
     * forward here, and clicks are dropped while it is null.
     */
    var onItemClickListener: OnItemClickListener? = null
    lateinit var adapter: CapsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = CapsViewModel.getInstance(requireActivity())
        binding = FragmentCapsListBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CapsAdapter(false, requireActivity())
        adapter.onVoiceItemClickListener = OnItemClickListener { baseQuickAdapter, view, i ->
            onItemClickListener?.onItemClick(baseQuickAdapter, view, i)
        }
        adapter.onTextItemClickListener = OnItemClickListener { baseQuickAdapter, view, i ->
            onItemClickListener?.onItemClick(baseQuickAdapter, view, i)
        }
        adapter.onWriteItemClickListener = OnItemClickListener { baseQuickAdapter, view, i ->
            onItemClickListener?.onItemClick(baseQuickAdapter, view, i)
        }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addItemDecoration(
            requireActivity().getDividerItemDecoration(
                R.drawable.recyclerview_vertical_divider,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.closeIv.setOnClickListener {
            dismiss();
        }
        // Collection starts before the load is dispatched, so the collector is already running
        // when the CapsLoadEvent is emitted.
        initEvents()

        viewModel.dispatch(CapsAction.LoadCapsAction)
    }

    private fun initEvents() {
        // Runs in the fragment's lifecycleScope, so the collection is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            viewModel.viewEvents.collect { it ->
                when (it) {
                    is CapsEvent.CapsLoadEvent -> {
                        Log.d(TAG, "CapsLoadEvent it = ${it.capsList}")
                        // The list is replaced rather than merged, so a repeated load shows only
                        // the latest caps. A full notifyDataSetChanged follows because any row may
                        // differ.
                        adapter.data.clear()
                        adapter.data.addAll(it.capsList)
                        adapter.notifyDataSetChanged()
                    }
                    is CapsEvent.CapsOperationEvent -> {
                    }
                }
            }
        }

    }
}
