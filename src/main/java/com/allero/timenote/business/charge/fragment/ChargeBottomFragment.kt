/*
 * A bottom sheet that lists the products held by the activity's ChargeViewModel, lets the user
 * pick one and sends a PayAction for it. The view model comes from the activity, so the sheet sees
 * the products the charge screen already loaded, and the adapter's select field holds the choice.
 */
package com.allero.timenote.business.charge.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allero.timenote.R
import com.allero.timenote.business.charge.action.ChargeAction
import com.allero.timenote.business.charge.adapter.ChargeBottomAdapter
import com.allero.timenote.business.charge.viewmodel.ChargeViewModel
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment

/**
 * Bottom sheet of the products the charge screen loaded: one is picked, then paid for.
 */
class ChargeBottomFragment : BaseBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_charge_bottom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ChargeViewModel.getInstance(requireActivity())
        val adapter = ChargeBottomAdapter(R.layout.item_charge_bottom, requireActivity())
        viewModel.products?.let { adapter.data.addAll(it) }
        // The first product starts selected; with no products, select is null and the pay button
        // only dismisses.
        adapter.select = adapter.data.firstOrNull()
        adapter.setOnItemClickListener { _, _, position ->
            adapter.select = adapter.data[position]
            // Redraws every row so each can re-read select.
            adapter.notifyDataSetChanged()
        }
        view.findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        view.findViewById<View>(R.id.pay_btn).setOnClickListener {
            adapter.select?.let { viewModel.dispatch(ChargeAction.PayAction(it)) }
            dismiss()
        }
    }
}
