/*
 * Lists the cards of one type, which each subclass supplies through getType. When the view is
 * created, it sets up the adapter and list, starts collecting view events, and dispatches a load
 * action. A LoadAllEvent then replaces the adapter's data and shows or hides the empty view.
 * Tapping an item opens the edit dialog for that card. A long press shows the operation bar, and
 * the cancel button hides it again. initRecyclerView runs before initEvent, so the lateinit
 * adapter is set before any event handler reads it.
 */
package com.allero.timenote.business.main.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.allero.repository.NoteRepositoryManager
import com.allero.timenote.R
import com.allero.timenote.business.main.card.action.CardAction
import com.allero.timenote.business.main.card.adapter.CardAdapter
import com.allero.timenote.business.main.card.event.CardViewEvent
import com.allero.timenote.business.main.card.viewmodel.CardViewModel
import com.allero.timenote.databinding.FragmentCardTotalBinding
import com.allero.timenote.ext.getDividerItemDecoration
import kotlinx.coroutines.launch

abstract class CardSubCommonFragment : Fragment() {
    companion object {
        const val TAG = "CardSubCommonFragment"
    }

    lateinit var binding: FragmentCardTotalBinding
    lateinit var adapter: CardAdapter
    /**
     * Each fragment instance builds its own CardViewModel over the shared cardRepo, and initEvent
     * collects events from this instance.
     */
    var viewModel = CardViewModel(NoteRepositoryManager.cardRepo)
    /**
     * This is the type code sent in LoadAllAction; for example, CardTotalFragment returns
     * CardConst.TOTAL_TYPE.
     */
    abstract fun getType(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCardTotalBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initEvent()
        viewModel.dispatch(CardAction.LoadAllAction(getType()))
        // This reverses what the long-press handler does by hiding operationLinLayout again.
        binding.root.findViewById<FloatingActionButton>(R.id.cancel_btn).setOnClickListener {
            binding.operationLinLayout.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        adapter = CardAdapter(requireActivity(), R.layout.item_card)
        binding.recyclerview.adapter = adapter
        viewModel.dispatch(CardAction.LoadAllAction(getType()))
        binding.recyclerview.addItemDecoration(
            getDividerItemDecoration(
                requireActivity(),
                R.drawable.recyclerview_vertical_divider,
                RecyclerView.VERTICAL
            )
        )
        adapter.setOnItemClickListener { _, _, position ->
            showModifyDialog(adapter, position)
        }
        // The callback receives a position, which indexes adapter.data directly, so it assumes the
        // list has not changed since the row was bound.
        adapter.onDeleteClick = {
            lifecycleScope.launch {
                CardViewModel.getInstance(requireActivity()).deleteCard(adapter.data[it])
            }
        }
        // Returning true marks the long press as handled.
        adapter.setOnItemLongClickListener { _, view, _ ->
            binding.operationLinLayout.visibility = View.VISIBLE
            showItemsCheckBox(adapter, true)
            return@setOnItemLongClickListener true
        }
    }

    private fun showModifyDialog(adapter: CardAdapter, position: Int) {
        // The position indexes adapter.data directly, and the dialog is shown under
        // childFragmentManager with CardFragment.DIALOG_TAG.
        val card = adapter.data[position]
        CreateCardFragment.getInstance(card)
            .show(childFragmentManager, CardFragment.DIALOG_TAG)
    }

    private fun showItemsCheckBox(adapter: CardAdapter, showCheckBox: Boolean) {
        adapter.notifyDataSetChanged()
    }

    private fun initEvent() {
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed
        // and never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEvents.collect {
                when (it) {
                    is CardViewEvent.LoadAllEvent -> {
                        // The empty view is shown only when the loaded list is empty; for example,
                        // 3 cards hide it and 0 cards show it.
                        binding.emptyView.visibility =
                            if (it.list.size > 0) View.GONE else View.VISIBLE
                        // Clearing and then adding everything replaces the whole list, and the
                        // later notifyDataSetChanged redraws every row.
                        adapter.data.clear()
                        adapter.data.addAll(it.list)
                        adapter.notifyDataSetChanged()
                    }
                    else -> {}
                }
            }
        }
    }
}
