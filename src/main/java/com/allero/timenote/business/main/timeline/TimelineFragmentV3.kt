/*
 * Shows the user's notes as a swipeable list next to a calendar that marks the days holding notes.
 * When the view is created, toolbar and button clicks are wired to other screens, collection of
 * the view model's events starts, and a load action is dispatched. When the load event arrives,
 * the calendar marks are rebuilt from notes outside locked categories and the adapter's list is
 * replaced. Picking a calendar day scrolls the list to that day's first note.
 */
package com.allero.timenote.business.main.timeline

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.allero.basework.util.DateUtil
import com.allero.repository.NoteRepositoryManager
import com.allero.timenote.R
import com.allero.timenote.business.editor.NoteEditorActivityV2
import com.allero.timenote.business.editor.viewmodel.EditorViewModel
import com.allero.timenote.business.gather.GatherActivity
import com.allero.timenote.business.main.timeline.action.TimelineAction
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.business.main.timeline.event.TimeLineViewEvent
import com.allero.timenote.business.main.timeline.viewmodel.TimelineViewModel
import com.allero.timenote.business.search.SearchNoteActivity
import com.allero.timenote.databinding.FragmentTimelineV3Binding
import com.microsoft.appcenter.analytics.Analytics

class TimelineFragmentV3 : Fragment() {

    companion object {
        const val TAG = "TimelineFragmentV3"
    }


    /**
     * Assigned in onCreateView; the lateinit fields throw if read before they are assigned.
     */
    lateinit var binding: FragmentTimelineV3Binding

    lateinit var allNoteAdapter: NoteListAdapter


    lateinit var timelineViewModel: TimelineViewModel;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        binding = FragmentTimelineV3Binding.inflate(layoutInflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.allToolbar.setHomeClickListener {
            startActivity(Intent(requireActivity(), GatherActivity::class.java))

        }
        binding.allToolbar.setMenuRightClickListener {
            startActivity(Intent(requireActivity(), SearchNoteActivity::class.java))

        }


        // Obtained through the hosting activity, so it must run after the fragment is attached.
        timelineViewModel = TimelineViewModel.getInstance(requireActivity());

        // Collection is started before the load action is dispatched on the next line.
        processEvents()
        this.timelineViewModel.dispatch(TimelineAction.LoadNotes)

        allNoteAdapter = NoteListAdapter()
        // Opens the editor for the note at the tapped position, then closes any open swipe menu.
        allNoteAdapter.itemClickListener = OnItemClickListener { _, _, position ->
            requireActivity().apply {
                NoteEditorActivityV2.goEditor(
                    this, allNoteAdapter.data[position].id
                )
                allNoteAdapter.closeSwipe()
            }
        }

        binding.allNoteRecyclerview.adapter = allNoteAdapter

        binding.calenderView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            // Both timestamps go through the same date-string formatting, so a note matches when
            // its formatted date equals the selected day's. If no note matches, indexOfFirst gives
            // -1 and the list does not move.
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                if (calendar == null) {
                    return
                }
                // scroll to the first note written on the selected day
                val index = allNoteAdapter.data
                    .indexOfFirst {
                        DateUtil.timeStamp2DateString(it.time) == DateUtil.timeStamp2DateString(
                            calendar.getTimeInMillis()
                        )
                    }
                if (index != -1) {
                    binding.allNoteRecyclerview.smoothScrollToPosition(index);
                }
            }

        })
        allNoteAdapter.notifyDataSetChanged()

        binding.floatingBtn.setOnClickListener {

            Analytics.trackEvent("click_add_note");
            allNoteAdapter.closeSwipe()
            ActivityOptions.makeSceneTransitionAnimation(
                requireActivity(),
                binding.floatingBtn,
                "robot"
            )
            // Passes EditorViewModel.UNDEF_ID in place of a real note id.
            NoteEditorActivityV2.goEditor(requireActivity(), EditorViewModel.UNDEF_ID)
        }
    }

    fun processEvents() {
        // Bound to the view's lifecycle, so collection stops when the view is destroyed and the
        // binding is not touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            timelineViewModel.viewEvents.collect {

                when (it) {

                    is TimeLineViewEvent.LoadAllNote -> {
                        it.data
                        val categoryRepo = NoteRepositoryManager.categoryRepo;
                        // The result is checked with containsKey, so it is used as a map keyed by
                        // category id.
                        val categories = categoryRepo.getLockedCategory()
                        // calendar marks only for notes outside locked categories
                        val schemeDates = it.data.filter {
                            !categories.containsKey(it.categoryId)
                        }
                            .associate {

                                val calendar = java.util.Calendar.getInstance()
                                calendar.timeInMillis = it.time
                                val schemeCalendar = Calendar()
                                schemeCalendar.year = calendar.get(java.util.Calendar.YEAR)
                                // java.util.Calendar months start at zero, so a note written in
                                // March reads 2 here and is stored as 3.
                                schemeCalendar.month = calendar.get(java.util.Calendar.MONTH) + 1
                                schemeCalendar.day = calendar.get(java.util.Calendar.DATE)
                                schemeCalendar.scheme = getString(R.string.calendar_mark)
                                schemeCalendar.schemeColor = resources.getColor(com.allero.theme.R.color.calendar_schema_color)

                                schemeCalendar.toString() to schemeCalendar
                            }
                        // Old marks are cleared first, so days whose notes are gone lose their
                        // mark.
                        binding.calenderView.clearSchemeDate()
                        binding.calenderView.addSchemeDate(schemeDates)

                        allNoteAdapter.data?.apply {
                            clear()
                            // The list gets every loaded note, including those in locked
                            // categories that the calendar leaves unmarked.
                            addAll(it.data!!)
                            allNoteAdapter.notifyDataSetChanged()
                        }
                    }

                    else -> {}
                }

            }
        }
    }


}
