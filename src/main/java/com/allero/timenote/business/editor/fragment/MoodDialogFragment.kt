/*
 * Shows a bottom-sheet grid of mood items from EditorMoodAdapter.configItems, four per row with
 * horizontal and vertical dividers. A tap passes the clicked item to the adapter's setMood and
 * then reports the adapter's currentMood through onItemClick. The sheet stays open after a pick,
 * and only the close icon dismisses it.
 */
package com.allero.timenote.business.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.allero.timenote.R
import com.allero.timenote.business.editor.adapter.EditorMoodAdapter
import com.allero.timenote.databinding.FragmentGridDialogBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import com.allero.timenote.ext.getDividerItemDecoration

class MoodDialogFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: FragmentGridDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGridDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Assign this before the user taps an item; while it is null, taps still update the adapter's
     * mood but nothing is notified.
     */
    var onItemClick: ((String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = EditorMoodAdapter(requireActivity(), R.layout.item_edit_mood)
        adapter.setList(EditorMoodAdapter.configItems)

        binding.recyclerview.addItemDecoration(
            getDividerItemDecoration(
                requireActivity(), R.drawable.recyclerview_grid_horizantol_divider,
                DividerItemDecoration.HORIZONTAL
            )
        )
        binding.recyclerview.addItemDecoration(
            getDividerItemDecoration(
                requireActivity(), R.drawable.recyclerview_grid_vertical_divider,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.recyclerview.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerview.adapter = adapter
        // The callback reads currentMood after setMood, so it reports whatever the adapter holds
        // once the clicked item has been applied, not the raw list entry.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setMood(adapter.data[position])
            onItemClick?.invoke(adapter.currentMood)
        }
        binding.closeIv.setOnClickListener {
            dismiss()
        }
    }
}
