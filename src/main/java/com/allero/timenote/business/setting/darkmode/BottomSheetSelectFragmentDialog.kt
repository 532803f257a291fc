/*
 * A base bottom sheet dialog that inflates a list layout, attaches a BottomSheetSelectAdapter with
 * a divider, and dismisses when the close icon is tapped. Subclasses fill the adapter's data and
 * selection after calling super.onViewCreated, because adapter is lateinit and is assigned only
 * there.
 */
package com.allero.timenote.business.setting.darkmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allero.timenote.business.setting.adapter.BottomSheetSelectAdapter
import com.allero.timenote.databinding.FragmentBottomSheetSelectBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import com.allero.timenote.ext.getTimeNoteDivider

open class BottomSheetSelectFragmentDialog : BaseBottomSheetDialogFragment() {
    lateinit var binding: FragmentBottomSheetSelectBinding

    lateinit var adapter: BottomSheetSelectAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater instead of the supplied inflater, and
        // does not attach the view to container.
        binding = FragmentBottomSheetSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BottomSheetSelectAdapter(requireActivity())
        binding.recyclerview.adapter = adapter

        binding.recyclerview.addItemDecoration(requireActivity().getTimeNoteDivider())

        binding.closeIv.setOnClickListener {
            dismiss()
        }
    }
}
