/*
 * Shows a month calendar that marks each day holding a note outside locked categories, and lists
 * the notes of one day below it. On view creation it sets up the list, the calendar listener and
 * an event collector, then asks the view model to load all notes. The resulting event filters the
 * notes, rebuilds the day marks and asks for today's notes, whose event refills the list. Picking
 * a day stores it in curYear/curMonth/curDay, requests that day's notes and refreshes the toolbar
 * title.
 */
package com.allero.timenote.business.backtrack.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.allero.repository.NoteRepositoryManager
import com.allero.timenote.R
import com.allero.timenote.business.calender.action.CalenderAction
import com.allero.timenote.business.calender.event.CalenderEvent
import com.allero.timenote.business.calender.viewmodel.CalenderViewModel
import com.allero.timenote.business.editor.NoteEditorActivity
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.databinding.ActivityCalenderNoteBinding
import com.allero.timenote.ext.getTimeNoteDivider
import kotlinx.coroutines.launch

class BacktrackCalenderFragment : BaseBackTrackFragment() {

    lateinit var binding: ActivityCalenderNoteBinding

    lateinit var noteAdapter: NoteListAdapter

    lateinit var viewModel: CalenderViewModel

    /**
     * These three start at today's date. curMonth follows java.util.Calendar and counts from 0, so
     * January is 0.
     */
    var curYear: Int = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)

    var curMonth: Int = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)

    var curDay: Int = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityCalenderNoteBinding.inflate(layoutInflater)

        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model comes from the host activity, so this needs the fragment to be attached.
        viewModel = CalenderViewModel.getInstance(requireActivity())
        initRecyclerView()
        initCalender()

        initEvent()

        viewModel.dispatch(CalenderAction.LoadAllNoteAction)

        // downArrowListener comes from BaseBackTrackFragment. It toggles the calendar between
        // expanded and shrunk, and asks for a new layout after each change.
        downArrowListener = View.OnClickListener {
            if (binding.calenderLayout.isExpand) {
                binding.calenderLayout.shrink()
                binding.calenderLayout.requestLayout()
            } else {
                binding.calenderLayout.expand()
                binding.calenderLayout.requestLayout()
            }
        }

        refreshTitle()
    }

    private fun refreshTitle() {

        var calendar = java.util.Calendar.getInstance()
        calendar[java.util.Calendar.YEAR] = curYear
        calendar[java.util.Calendar.MONTH] = curMonth
        // The month is shown counting from 1: curMonth 0 gives "1" followed by the month string.
        val title =
            curYear.toString() + getString(R.string.year) + (curMonth + 1).toString() + getString(
                R.string.month
            )
        binding.toolbar.setTitle(title)
    }

    private fun initEvent() {
        lifecycleScope.launch {
            viewModel.viewEvents.collect {
                when (it) {
                    is CalenderEvent.LoadAllNoteEvent -> {
                        // Notes whose categoryId is a key of the locked map are dropped here. The
                        // event's own noteList is replaced, so later steps see only the remaining
                        // notes.
                        val categoryMap = NoteRepositoryManager.categoryRepo.getLockedCategory()

                        it.noteList = it.noteList.filter {
                            !categoryMap.containsKey(it.categoryId)
                        }

                        // Keys are the widget Calendar's toString(), so several notes on the same
                        // day collapse into one mark.
                        val schemeDate = LinkedHashMap<String, Calendar>()
                        for (note in it.noteList) {
                            val calender = java.util.Calendar.getInstance()
                            calender.timeInMillis = note.time
                            val schemeCalendar = Calendar()
                            schemeCalendar.year = calender.get(java.util.Calendar.YEAR)
                            // The widget's month counts from 1, so a note in java month 0 is
                            // marked in month 1.
                            schemeCalendar.month = calender.get(java.util.Calendar.MONTH) + 1
                            schemeCalendar.day = calender.get(java.util.Calendar.DAY_OF_MONTH)
                            schemeCalendar.scheme = getString(R.string.calendar_mark)
                            schemeCalendar.schemeColor =
                                resources.getColor(com.allero.theme.R.color.greenColorAccent)
                            schemeDate[schemeCalendar.toString()] = schemeCalendar
                        }

                        // Old marks are cleared first, so days whose notes were removed or locked
                        // lose their mark.
                        binding.calenderView.clearSchemeDate()
                        binding.calenderView.addSchemeDate(schemeDate)

                        // After a full reload the list jumps to today, not to the day stored in
                        // curDay. The month is sent counting from 1.
                        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
                        val month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)
                        val day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)

                        viewModel.dispatch(
                            CalenderAction.LoadSpecifyNoteAction(
                                year,
                                month + 1,
                                day
                            )
                        )
                    }
                    is CalenderEvent.LoadSpecifyNoteEvent -> {
                        // The whole list is swapped, which is why a full notifyDataSetChanged is
                        // used. An empty list shows the empty view set in initRecyclerView.
                        noteAdapter.data.clear()
                        noteAdapter.data.addAll(it.noteList)
                        noteAdapter.notifyDataSetChanged()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun initCalender() {
        binding.calenderView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {

                // A null selection is ignored.
                calendar?.let {
                    // The view model gets calendar.month counting from 1, while curMonth keeps a
                    // copy counting from 0 for refreshTitle. Picking month 5 stores curMonth 4,
                    // and the title shows 5.
                    curDay = calendar.day
                    curMonth = calendar.month
                    //日历控件的月份从1开始，java.util.Calendar 的月份从0开始
                    curMonth -= 1

                    curYear = calendar.year
                    viewModel.dispatch(
                        CalenderAction.LoadSpecifyNoteAction(
                            calendar.year,
                            calendar.month,
                            calendar.day
                        )
                    )
                    refreshTitle()
                }
            }
        })
    }

    private fun initRecyclerView() {
        noteAdapter = NoteListAdapter()
        // `activity!!` throws if the fragment is detached. The inflated view appears whenever the
        // adapter data is empty.
        val emptyView = View.inflate(activity!!, R.layout.layout_empty_wrap, null)
        noteAdapter.setEmptyView(emptyView)
        binding.recyclerview.adapter = noteAdapter
        // A click opens the editor for the note id at that position in the list currently shown.
        noteAdapter.itemClickListener = OnItemClickListener { _, _, position ->
            NoteEditorActivity.goEditor(requireActivity(), noteAdapter.data[position].id)
        }
        binding.recyclerview.addItemDecoration(getTimeNoteDivider(requireActivity()))
    }
}
