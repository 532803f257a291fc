package com.allero.timenote.business.calender

import O000O0OO00O0O0OOO0O.CalenderAction
import O000O0OO00O0O0OOOO0.CalenderEvent

import O000OO00O00OO0OOO0O.dividerItemDecoration

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.allero.basework.BaseActivity
import com.allero.timenote.R
import com.allero.timenote.business.calender.viewmodel.CalenderViewModel
import com.allero.timenote.business.editor.NoteEditorActivity
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.databinding.ActivityCalenderNoteBinding

import kotlinx.coroutines.launch

class CalenderActivity : BaseActivity() {

   lateinit var binding: ActivityCalenderNoteBinding

   lateinit var viewModel: CalenderViewModel

   lateinit var noteAdapter: NoteListAdapter

   private fun initRecyclerView() {
      noteAdapter = NoteListAdapter(R.layout.item_timeline_note)
      binding.recyclerview.adapter = noteAdapter
      noteAdapter.setItemClickListener { _, _, position ->
         val item = noteAdapter.data[position]
         NoteEditorActivity.start(this, item.id)
      }
      binding.recyclerview.addItemDecoration(dividerItemDecoration(this))
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      binding = ActivityCalenderNoteBinding.inflate(layoutInflater)
      viewModel = CalenderViewModel.create(this)
      setContentView(binding.root)

      // Must run before initEvent, because the event collector writes to the lateinit noteAdapter.
      initRecyclerView()
      initCalender()
      initEvent()

      binding.backIv.setOnClickListener { finish() }

      // Dispatched last, once the adapter exists and initEvent has started collecting viewEvents,
      // so the loaded notes have a list to land in.
      viewModel.dispatch(CalenderAction.Init)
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
         // Out-of-range dates are ignored.
         override fun onCalendarOutOfRange(calendar: Calendar?) {
         }

         override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
            // A null selection is ignored and leaves the header and list unchanged.
            if (calendar == null) {
               return
            }
            binding.yearTv.text = calendar.year.toString()
            binding.monthTv.text = calendar.month.toString()
            // Runs for every selection, whether or not isClick is true, so paging the calendar
            // also reloads notes.
            viewModel.dispatch(CalenderAction.NoteDate(calendar.year, calendar.month, calendar.day))
         }

      })

   }


   private fun initEvent() {
      lifecycleScope.launch {
         viewModel.viewEvents.collect { event ->
            when (event) {
               is CalenderEvent.NotesLoaded -> {
                  // Each event replaces the whole list, so a full notifyDataSetChanged is used
                  // rather than item-level updates.
                  noteAdapter.data.clear()
                  noteAdapter.data.addAll(event.notes)
                  noteAdapter.notifyDataSetChanged()
               }
               is CalenderEvent.NotesUpdated -> {
                  noteAdapter.data.clear()
                  noteAdapter.data.addAll(event.notes)
                  noteAdapter.notifyDataSetChanged()
               }
               else -> {
               }
            }
         }
      }
   }

}
