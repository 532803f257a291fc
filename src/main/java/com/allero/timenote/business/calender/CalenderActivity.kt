/*
 * Shows a calendar above a list of notes, and tapping a note opens it in the editor. onCreate
 * builds the list, wires the calendar controls and starts collecting view-model events, then asks
 * the view model to load all notes. Picking a date sends a load request for that year, month and
 * day. Each of the two result events replaces the adapter's entire data list, so the list shows
 * whichever load result arrived last.
 */
package com.allero.timenote.business.calender

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.allero.basework.BaseActivity
import com.allero.timenote.R
import com.allero.timenote.business.calender.action.CalenderAction
import com.allero.timenote.business.calender.event.CalenderEvent
import com.allero.timenote.business.calender.viewmodel.CalenderViewModel
import com.allero.timenote.business.editor.NoteEditorActivityV2
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.databinding.ActivityCalenderNoteBinding
import com.allero.timenote.ext.getTimeNoteDivider

import kotlinx.coroutines.launch

class CalenderActivity : BaseActivity() {

   lateinit var binding: ActivityCalenderNoteBinding

   lateinit var viewModel: CalenderViewModel

   lateinit var noteAdapter: NoteListAdapter

   private fun initRecyclerView() {
      noteAdapter = NoteListAdapter()
      binding.recyclerview.adapter = noteAdapter
      // The tapped position indexes noteAdapter.data, which initEvent keeps matched to the latest
      // event, and only the note's id is passed to the editor.
      noteAdapter.itemClickListener = OnItemClickListener { _, _, position ->
         val item = noteAdapter.data[position]
         NoteEditorActivityV2.goEditor(this, item.id)
      }
      binding.recyclerview.addItemDecoration(getTimeNoteDivider(this))
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // The binding must be inflated before the init calls below, because they read the lateinit
      // binding and would throw if it were unset.
      binding = ActivityCalenderNoteBinding.inflate(layoutInflater)
      viewModel = CalenderViewModel.getInstance(this)
      setContentView(binding.root)

      initRecyclerView()
      initCalender()
      // Event collection starts here, before the load-all action is dispatched on the next lines,
      // so the collector is already running when that request is made.
      initEvent()

      binding.backIv.setOnClickListener { finish() }

      viewModel.dispatch(CalenderAction.LoadAllNoteAction)
   }

   private fun initCalender() {

      binding.forwardIv.setOnClickListener {
         binding.calenderView.scrollToNext()
      }

      binding.backwardIv.setOnClickListener {
         binding.calenderView.scrollToPre()
      }

      // Toggles the calendar between expanded and collapsed
      binding.calenderOperationIv.setOnClickListener {
         if (binding.calenderLayout.isExpand) {
            binding.calenderLayout.shrink()
            binding.calenderLayout.requestLayout()
         } else {
            binding.calenderLayout.expand()
            binding.calenderLayout.requestLayout()
         }
      }

      binding.calenderView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
         override fun onCalendarOutOfRange(calendar: Calendar?) {
         }

         override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
            // A null selection is ignored, and the header and list keep their current contents.
            if (calendar == null) {
               return
            }
            binding.yearTv.text = calendar.year.toString()
            // The header shows only the year and month as plain numbers. The load request also
            // carries the day, so the list covers a single day.
            binding.monthTv.text = calendar.month.toString()
            viewModel.dispatch(CalenderAction.LoadSpecifyNoteAction(calendar.year, calendar.month, calendar.day))
         }

      })

   }


   private fun initEvent() {
      lifecycleScope.launch {
         // Collection runs in lifecycleScope and ends with the activity. Any event other than the
         // two load events falls to the empty else branch.
         viewModel.viewEvents.collect { event ->
            when (event) {
               is CalenderEvent.LoadAllNoteEvent -> {
                  // Clearing and refilling the adapter's own list replaces its contents in place.
                  // notifyDataSetChanged then redraws every row, since no diff is computed.
                  noteAdapter.data.clear()
                  noteAdapter.data.addAll(event.noteList)
                  noteAdapter.notifyDataSetChanged()
               }
               is CalenderEvent.LoadSpecifyNoteEvent -> {
                  noteAdapter.data.clear()
                  noteAdapter.data.addAll(event.noteList)
                  noteAdapter.notifyDataSetChanged()
               }
               else -> {
               }
            }
         }
      }
   }

}
