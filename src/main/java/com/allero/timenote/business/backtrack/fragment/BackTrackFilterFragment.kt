/*
 * Lists the notes of one chosen year and month and lets the user pick that month through a dialog
 * opened from the toolbar arrow. curYear and curMonth start at the present month and are the
 * shared state. The dialog writes them as the picker moves, and confirming redraws the title and
 * sends a QueryYearMonthNote action to the activity-wide TimelineViewModel. Results come back as
 * QueryYearMonthEvent on viewEvents and replace the adapter contents. Event collection is launched
 * before the first query is dispatched.
 */
package com.allero.timenote.business.backtrack.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.allero.timenote.R
import com.allero.timenote.business.backtrack.dialog.BacktrackFilterSelectTimeDialog
import com.allero.timenote.business.main.timeline.action.TimelineAction
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.business.main.timeline.event.TimeLineViewEvent
import com.allero.timenote.business.main.timeline.viewmodel.TimelineViewModel
import com.allero.timenote.databinding.FragmentBacktrackFilterBinding
import com.allero.timenote.ext.getTimeNoteDivider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Calendar

class BackTrackFilterFragment : BaseBackTrackFragment() {
    lateinit var binding: FragmentBacktrackFilterBinding
    lateinit var viewModel: TimelineViewModel
    lateinit var noteAdapter: NoteListAdapter
    /**
     * Both fields follow Calendar, so curMonth runs from 0 to 11.
     */
    var curYear = Calendar.getInstance().get(Calendar.YEAR)
    var curMonth = Calendar.getInstance().get(Calendar.MONTH)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBacktrackFilterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //获取viewModel
        viewModel = TimelineViewModel.getInstance(requireActivity())

        // This listener is assigned to a field inherited from BaseBackTrackFragment. Each tap
        // builds a new dialog seeded with the current curYear and curMonth.
        downArrowListener = View.OnClickListener {
            val backtrackFilterSelectTimeDialog =
                BacktrackFilterSelectTimeDialog.newInstance(curYear, curMonth)
            backtrackFilterSelectTimeDialog.dismissCallback = {
                binding.toolbar.toggleArrow()
            }
            // By this point onSelectTime has already stored the pick, so only the title and the
            // query remain.
            backtrackFilterSelectTimeDialog.confirmCallback = {
                it.dismiss()
                refreshTitle()
                viewModel.dispatch(TimelineAction.QueryYearMonthNote(curYear, curMonth))
                //查询数据
            }
            // The fields update even if the dialog is later closed without confirming. Such a
            // choice then seeds the next dialog and the next query.
            backtrackFilterSelectTimeDialog.onSelectTime = { year, month ->
                curMonth = month
                curYear = year

            }
            backtrackFilterSelectTimeDialog.show(childFragmentManager, "selectTime")
        }
        noteAdapter = NoteListAdapter()
        binding.recyclerView.adapter = noteAdapter
        binding.recyclerView.addItemDecoration(getTimeNoteDivider(requireActivity()))
        NoteListAdapter()
        processEvents()
        viewModel.dispatch(TimelineAction.QueryYearMonthNote(curYear, curMonth))
        refreshTitle()

    }

    /**
     * Only QueryYearMonthEvent is handled, and other events pass by. Each result fully replaces
     * the list. An empty result shows emptyView, and any data hides it.
     */
    private fun processEvents() {
        lifecycleScope.launch {
            viewModel.viewEvents.collect {
                if (it is TimeLineViewEvent.QueryYearMonthEvent) {
                    noteAdapter.data.clear()
                    noteAdapter.data.addAll(it.data)
                    noteAdapter.notifyDataSetChanged()
                    binding.emptyView.visibility = if (it.data.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }

    /**
     * The month shown is curMonth plus one, so curMonth 11 shows as 12.
     */
    fun refreshTitle() {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = curYear
        calendar[Calendar.MONTH] = curMonth
        val title =
            "${curYear}${getString(R.string.year)}${curMonth + 1}${getString(R.string.month)}"
        binding.toolbar.setTitle(title)
    }
}
