/*
 * Shows the timeline screen: a list of notes with a swipeable header of info pages, a page
 * indicator, a toolbar and a floating add button. onViewCreated builds the header and list, wires
 * the scroll, page and click callbacks, then starts collecting the view model's events before
 * dispatching LoadNotes. Events either replace the whole note list or add or update a history page
 * at the front of the header. lightStateBar keeps the indicator tint and status bar style matched
 * to the current header page, and runs on page changes and while the list is scrolled near its
 * top.
 */
package com.allero.timenote.business.main.timeline

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allero.basework.BaseActivity
import com.allero.basework.util.AttrUtil
import com.allero.timenote.R
import com.allero.timenote.adapter.PageItemInfo
import com.allero.timenote.adapter.TimelineTopViewAdapter
import com.allero.timenote.adapter.TimelineViewType
import com.allero.timenote.business.editor.NoteEditorActivityV2
import com.allero.timenote.business.editor.viewmodel.EditorViewModel
import com.allero.timenote.business.gather.GatherActivity
import com.allero.timenote.business.main.timeline.action.TimelineAction
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.business.main.timeline.event.TimeLineViewEvent
import com.allero.timenote.business.main.timeline.viewmodel.TimelineViewModel
import com.allero.timenote.business.search.SearchNoteActivity
import com.allero.timenote.databinding.FragmentTimelineV2Binding
import com.allero.timenote.widget.DesignIndicator
import com.microsoft.appcenter.analytics.Analytics

import kotlinx.coroutines.launch

class TimelineFragmentV2 : Fragment() {

    companion object {
        const val TAG = "TimelineFragmentV2"
    }


    lateinit var binding: FragmentTimelineV2Binding
    lateinit var allNoteAdapter: NoteListAdapter
    lateinit var timelineViewModel: TimelineViewModel

    lateinit var designIndicator: DesignIndicator
    lateinit var headViewPagerAdapter: TimelineTopViewAdapter
    /**
     * Nullable until onViewCreated finds it in the header layout; lightStateBar returns early
     * while it is null.
     */
    var viewPager2: ViewPager2? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent; the inflater and
        // container parameters are not used.
        binding = FragmentTimelineV2Binding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topView = View.inflate(context, R.layout.layout_timeline_header, null)
        designIndicator = topView.findViewById(R.id.design_indicator)
        viewPager2 = topView.findViewById(R.id.viewpager)

        // Two default pages of types DYNAMIC_WORD and FUNCTION_VIEW with empty data; a
        // HISTORY_TODAY page may be inserted in front later. The indicator count must track
        // pageItems.size.
        headViewPagerAdapter = TimelineTopViewAdapter(
            requireActivity(),
            mutableListOf(
                PageItemInfo("", TimelineViewType.DYNAMIC_WORD),
                PageItemInfo("", TimelineViewType.FUNCTION_VIEW)
            )
        )

        viewPager2?.adapter = headViewPagerAdapter
        designIndicator.setCount(headViewPagerAdapter.pageItems.size)

        viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every page change re-tints the indicator and status bar for the newly selected
                // page's type.
                lightStateBar()
                designIndicator.select(position)
            }
        })
        allNoteAdapter = NoteListAdapter()
        binding.allNoteRecyclerview.adapter = allNoteAdapter
        binding.allNoteRecyclerview.layoutManager = LinearLayoutManager(activity)
        allNoteAdapter.addHeaderView(topView)

        binding.allToolbar.getBackIv().visibility = View.GONE
        binding.allToolbar.setMenuLeftClickListener {
            startActivity(Intent(requireActivity(), GatherActivity::class.java))
        }
        binding.allToolbar.setMenuRightClickListener {
            startActivity(Intent(requireActivity(), SearchNoteActivity::class.java))
        }

        var layoutManager = binding.allNoteRecyclerview.layoutManager as LinearLayoutManager


        binding.allNoteRecyclerview.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Position 0 is the header and position 1 the first note, so the toolbar appears
                // only once position 2 or later is the first fully visible item. If that position
                // is 1, or -1 when no item is fully visible, the toolbar stays hidden.
                var visible = if (layoutManager.findFirstCompletelyVisibleItemPosition() > 1) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                // While the toolbar shows, the status bar follows the theme; otherwise the current
                // header page decides it.
                if (visible == View.VISIBLE) {
                    (requireActivity() as BaseActivity).autoStateBarLight()
                } else {
                    lightStateBar()
                }
                // INVISIBLE rather than GONE, so the toolbar keeps its layout space.
                binding.allToolbar.visibility = visible
            }
        })



        // Example: a tap at adapter position 3 opens the note at data[2].
        allNoteAdapter.itemClickListener = OnItemClickListener { adapter, view, pos ->
            // the header view occupies position 0
            NoteEditorActivityV2.goEditor(
                requireActivity(),
                allNoteAdapter.data[pos - 1].id
            )
            // Closes any open swipe menu on the list after the editor is launched.
            allNoteAdapter.closeSwipe()
        }

        timelineViewModel = TimelineViewModel.getInstance(requireActivity());
        // Collection is started before LoadNotes is dispatched, so the handler already exists when
        // the load is requested.
        initEvents()
        timelineViewModel.dispatch(TimelineAction.LoadNotes)

        binding.floatingBtn.setOnClickListener {
            Analytics.trackEvent("click_add_note")

            allNoteAdapter.closeSwipe()
            ActivityOptions
                .makeSceneTransitionAnimation(requireActivity(), binding.floatingBtn, "robot")

            // Passes EditorViewModel.UNDEF_ID rather than the id of an existing note.
            NoteEditorActivityV2.goEditor(
                requireActivity(),
                EditorViewModel.UNDEF_ID
            )
        }
    }

    fun lightStateBar() {
        if (viewPager2 == null) {
            return
        }
        var pageItems = headViewPagerAdapter.pageItems
        // currentItem indexes straight into pageItems, so it relies on pageItems being the same
        // list the pager shows.
        var item = pageItems.get(viewPager2!!.currentItem)
        // FUNCTION_VIEW pages use the theme's text_high colour for the indicator; every other type
        // uses white.
        if (item.itemType == TimelineViewType.FUNCTION_VIEW) {
            designIndicator.tint(
                AttrUtil.getColor(
                    requireActivity(),
                    com.allero.theme.R.attr.text_high
                )
            )
        } else {
            designIndicator.tint(Color.WHITE)
        }
        // HISTORY_TODAY and DYNAMIC_WORD force a non-light status bar; FUNCTION_VIEW and any
        // unknown type follow the theme.
        when (item.itemType) {
            TimelineViewType.HISTORY_TODAY -> (requireActivity() as BaseActivity)
                .setStateBarLight(false)
            TimelineViewType.DYNAMIC_WORD -> (requireActivity() as BaseActivity)
                .setStateBarLight(false)
            TimelineViewType.FUNCTION_VIEW -> (requireActivity() as BaseActivity)
                .autoStateBarLight()
            else -> (requireActivity() as BaseActivity)
                .autoStateBarLight()
        }
    }


    private fun initEvents() {
        // Tied to the view's lifecycle, so the collection ends when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {

            timelineViewModel.viewEvents.collect {
                when (it) {
                    is TimeLineViewEvent.LoadAllNote -> {
                        // Replaces the list in full and then redraws everything; no per-item diff
                        // is done.
                        allNoteAdapter.data.clear()
                        allNoteAdapter.data.addAll(it.data)
                        allNoteAdapter.notifyDataSetChanged()

                    }
                    is TimeLineViewEvent.ShowHistoryTodayEvent -> {
                        // Empty history data is ignored; return@collect skips only this event and
                        // collection goes on.
                        if (it.data.size <= 0) {
                            return@collect
                        }

                        // At most one HISTORY_TODAY page exists: it is updated in place if present,
                        // otherwise inserted at index 0.
                        if (headViewPagerAdapter.isContainType(TimelineViewType.HISTORY_TODAY)) {
                            headViewPagerAdapter.update(PageItemInfo(it.data, TimelineViewType.HISTORY_TODAY))
                        } else {
                            headViewPagerAdapter.add(
                                0,
                                PageItemInfo<Any>(it.data, TimelineViewType.HISTORY_TODAY)
                            )
                            // With the two starting pages, the count goes from 2 to 3, and the
                            // indicator marks the new front page.
                            designIndicator.setCount(headViewPagerAdapter.getItemCount())
                            designIndicator.select(0)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun initShowMode() {
        binding.allNoteRecyclerview.visibility = View.INVISIBLE
        binding.emptyView.visibility = View.GONE
        binding.allNoteRecyclerview.visibility = View.GONE
    }

    /**
     * Leaves the list hidden and shows the empty view together with the add button.
     */
    private fun showEmptyMode() {
        initShowMode()
        binding.floatingBtn.visibility = View.VISIBLE
        binding.emptyView.visibility = View.VISIBLE
    }
}
