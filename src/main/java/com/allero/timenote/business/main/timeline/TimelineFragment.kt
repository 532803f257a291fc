/*
 * Shows the note timeline: a list of notes with a header of shortcut tiles, a floating button for
 * a new note, and search and category buttons. onViewCreated wires the click handlers, gets the
 * view model from the hosting activity, builds the adapter and header, asks for notes, then
 * collects view events. Note-list events replace the adapter's data after dropping notes in locked
 * categories. Mode events and list scrolling both switch which views are visible through the
 * show*Mode methods, and each of those first resets through initShowMode.
 */
package com.allero.timenote.business.main.timeline

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allero.repository.NoteRepositoryManager
import com.allero.timenote.R
import com.allero.timenote.business.backtrack.BackTrackActivity
import com.allero.timenote.business.editor.NoteEditorActivity
import com.allero.timenote.business.gather.GatherActivity
import com.allero.timenote.business.main.timeline.action.TimelineAction
import com.allero.timenote.business.main.timeline.adapter.CreateNoteAdapter
import com.allero.timenote.business.main.timeline.adapter.FunctionInfo
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.business.main.timeline.event.TimeLineViewEvent
import com.allero.timenote.business.main.timeline.viewmodel.TimeLineMode
import com.allero.timenote.business.main.timeline.viewmodel.TimelineViewModel
import com.allero.timenote.business.search.SearchNoteActivity
import com.allero.timenote.business.template.TemplateListActivity
import com.allero.timenote.databinding.FragmentTimelineBinding
import com.allero.timenote.databinding.LayoutHeaderTimelineBinding
import com.allero.timenote.ext.getTimeNoteDivider
import kotlinx.coroutines.launch

class TimelineFragment : Fragment() {
    companion object {

        const val TAG = "TimelineFragment"
    }

    /**
     * Set in onViewCreated from the hosting activity, so it must not be read before the view
     * exists.
     */
    private lateinit var timelineViewModel: TimelineViewModel

    /**
     * Assigned in onCreateView; touching any view before then throws because the property is
     * lateinit.
     */
    lateinit var binding: FragmentTimelineBinding

    /**
     * Created in initNoteRecyclerView, which runs before event collection starts, so the !! uses
     * in initEvents and in the item click listener rely on that order.
     */
    var allNoteAdapter: NoteListAdapter? = null
    private var createNoteAdapter: CreateNoteAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTimelineBinding.inflate(inflater)
        return binding.root
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        // This runs after initListener, which is fine only because those click handlers read the
        // view model nowhere.
        timelineViewModel = TimelineViewModel.getInstance(requireActivity())
        // The adapter must exist before initEvents starts collecting, because the LoadAllNote
        // branch dereferences it with !!.
        initNoteRecyclerView()
        timelineViewModel.dispatch(TimelineAction.LoadNotes)
        initEvents()
    }

    private fun initEvents() {
        // Collecting in the view lifecycle scope cancels the collection when the view is
        // destroyed, so it never writes to a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            timelineViewModel.viewEvents.collect {
                when (it) {
                    is TimeLineViewEvent.LoadAllNote -> {
                        val categoryRepo = NoteRepositoryManager.categoryRepo
                        val lockedCategoryMap = categoryRepo.getLockedCategory()
                        // Notes whose categoryId is a key of the locked-category map are hidden.
                        // For example, with locked keys {3} and notes in categories 1, 3 and 3,
                        // only the note in category 1 is shown.
                        val noteList = it.data.filter {
                            !lockedCategoryMap.containsKey(it.categoryId)
                        }
                        // The list is replaced instead of appended to. Clearing, adding, then a
                        // full notifyDataSetChanged keeps the header and rows in step.
                        allNoteAdapter!!.data.clear()
                        allNoteAdapter!!.addData(noteList)
                        allNoteAdapter!!.notifyDataSetChanged()
                    }
                    is TimeLineViewEvent.SetModeEvent -> {
                        when (it.mode) {
                            TimeLineMode.ShowHeadLayoutMode ->{
                                showHeadLayoutMode()
                            }
                            TimeLineMode.EmptyMode -> {
                                showEmptyMode()
                            }
                            TimeLineMode.ShowToolBarMode -> {
                               showTitleToolbarMode()
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {}
                }

            }
        }
    }

    /**
     * Shows the title bar, floating button and empty placeholder while the list stays GONE from
     * initShowMode.
     */
    fun showEmptyMode() {
        initShowMode()
        binding.allTitleFrameLayout.visibility = View.VISIBLE
        binding.floatingBtn.visibility = View.VISIBLE
        binding.emptyView.visibility = View.VISIBLE
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initListener() {
        binding.floatingBtn.setOnClickListener {
            allNoteAdapter?.closeSwipe()
            // The floating button is the shared element for the transition, with the name "robot".
            // makeSceneTransitionAnimation needs API 21, which is why the method carries the
            // LOLLIPOP annotation.
            val options = ActivityOptions.makeSceneTransitionAnimation(
                requireActivity(),
                binding.floatingBtn,
                "robot"
            )
            // Passes UNDEF_NOTE_ID instead of an existing note id.
            NoteEditorActivity.goEditorAnimation(
                requireActivity(),
                NoteEditorActivity.UNDEF_NOTE_ID,
                options.toBundle()

            )
        }

        binding.searchIb.setOnClickListener {
            allNoteAdapter?.closeSwipe()
            startActivity(Intent(requireActivity(), SearchNoteActivity::class.java))
        }

        binding.categoryIb.setOnClickListener {
            startActivity(Intent(requireActivity(), GatherActivity::class.java))
        }
    }


    private fun initNoteRecyclerView() {
        allNoteAdapter = NoteListAdapter()
        binding.allNoteRecyclerview.adapter = allNoteAdapter
        binding.allNoteRecyclerview.layoutManager = LinearLayoutManager(activity)
        // The header goes in as adapter position 0, so every note row is shifted down by one.
        val headerTimelineBinding = LayoutHeaderTimelineBinding.inflate(layoutInflater)
        allNoteAdapter!!.addHeaderView(headerTimelineBinding.root)
        binding.allNoteRecyclerview.addItemDecoration(getTimeNoteDivider(requireActivity()))
        initCreateRecyclerView(headerTimelineBinding)
        // position counts the header, so the note index is position - 1. Tapping position 1 opens
        // data[0]. A note with a null id throws at the !!.
        allNoteAdapter!!.itemClickListener = OnItemClickListener { _, view, position ->

            // position - 1 skips the header view
            NoteEditorActivity.goEditorAnimation(
                requireActivity(),
                allNoteAdapter!!.data[position - 1].id!!,
                bundleOf()
            )
            allNoteAdapter!!.closeSwipe()
        }
        val layoutManager = binding.allNoteRecyclerview.layoutManager as LinearLayoutManager
        binding.allNoteRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Position 0 is the header and 1 is the first note. Once position 2 or later is
                // the first fully visible item, the compact title toolbar shows. Values 0, 1 and
                // -1 (RecyclerView.NO_POSITION, when no item is fully visible) fall back to head
                // layout mode.
                val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                if(firstCompletelyVisibleItemPosition > 1) {
                    // This runs on every scroll callback, so visibility is reset again on each
                    // small scroll.
                    showTitleToolbarMode()
                } else {
                    showHeadLayoutMode()
                }

            }
        })

        // Lets the header tiles draw outside the header's bounds and padding instead of being
        // clipped.
        allNoteAdapter?.headerLayout?.clipChildren = false
        allNoteAdapter?.headerLayout?.clipToPadding = false
    }

    fun showTitleToolbarMode() {
        initShowMode()
        binding.allTitleFrameLayout.visibility = View.VISIBLE
        binding.floatingBtn.visibility = View.VISIBLE
        binding.allNoteRecyclerview.visibility = View.VISIBLE
    }

    /**
     * Only the list is made visible. The title frame stays INVISIBLE, while the floating button
     * keeps whatever visibility it had before.
     */
    fun showHeadLayoutMode() {
        initShowMode()
        binding.allNoteRecyclerview.visibility = View.VISIBLE
    }

    /**
     * Resets to a baseline before each mode: the list ends up GONE, the title frame INVISIBLE and
     * the empty view GONE. The floating button is not touched here.
     */
    private fun initShowMode() {
        binding.allNoteRecyclerview.visibility = View.INVISIBLE
        binding.allTitleFrameLayout.visibility = View.INVISIBLE
        binding.emptyView.visibility = View.GONE
        binding.allNoteRecyclerview.visibility = View.GONE
    }

    /**
     * Fills the three header tiles with an icon, a label and a click action each. Backtrack and
     * template open their screens.
     */
    private fun initCreateRecyclerView(headerTimelineBinding: LayoutHeaderTimelineBinding) {
        headerTimelineBinding.backtrackItem.setFunctionInfo(
            FunctionInfo(
                R.drawable.ic_timeline_backtrack,
                getString(R.string.timeline_backtrack),
                View.OnClickListener {
                    startActivity(Intent(requireActivity(), BackTrackActivity::class.java))
                })
        )
        headerTimelineBinding.calenderItem.setFunctionInfo(
            FunctionInfo(
                R.drawable.ic_timeline_template,
                getString(R.string.template),
                View.OnClickListener {
                    startActivity(Intent(requireActivity(), TemplateListActivity::class.java))
                })
        )

        headerTimelineBinding.paperItem.setFunctionInfo(
            FunctionInfo(
                R.drawable.ic_timeline_paper,
                getString(R.string.timeline_wallpaper),
                View.OnClickListener {
                    // The wallpaper tile opens no screen and only shows the function_not_open
                    // message.
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.function_not_open),
                        Toast.LENGTH_LONG
                    ).show()
                })
        )
    }


    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "onHiddenChanged $hidden")
        // Closes any open swipe row when the fragment is hidden while still added, so a row does
        // not stay swiped open when the fragment is shown again.
        if (hidden && isAdded) {
            allNoteAdapter?.closeSwipe()
        }
    }

}
