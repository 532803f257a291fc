/*
 * Shows a timeline header with today's date, a cover picture, a caption and toolbar buttons that
 * open the gather and search screens. Construction inflates the layout, fetches the
 * activity-scoped view model, fills the date fields, and either applies the stored caption and
 * picture or asks the view model to load them. A loaded picture arrives later as a LoadTopPicEvent
 * on the view model's event flow, which a coroutine collects while the view is attached. Config
 * changes reported through TimelineProvider trigger the same refresh.
 */
package com.allero.timenote.business.main.timeline.header

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.allero.basework.util.DateUtil
import com.allero.timenote.R
import com.allero.timenote.business.gather.GatherActivity
import com.allero.timenote.business.main.timeline.action.TimelineAction
import com.allero.timenote.business.main.timeline.event.TimeLineViewEvent
import com.allero.timenote.business.main.timeline.provider.TimelineProvider
import com.allero.timenote.business.main.timeline.provider.TimelineTopListener
import com.allero.timenote.business.main.timeline.viewmodel.TimelineViewModel
import com.allero.timenote.business.search.SearchNoteActivity
import com.allero.timenote.databinding.PageitemTimeline1Binding
import com.allero.timenote.utils.GlideUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 动态配图
 * 1.可自定义配图
 * 2.可自定义文字
 */
class TimelineDynamicWordView: FrameLayout {

    constructor(context: Context) : super(context)

    var binding: PageitemTimeline1Binding

    lateinit var viewModel: TimelineViewModel

    /**
     * Kept as one instance so onDetachedFromWindow unregisters the same listener that
     * onAttachedToWindow registered.
     */
    private var eventsJob: Job? = null

    /**
     * Property initializers run in declaration order, so this exists before the init block; it is
     * registered on attach and removed on detach.
     */
    private val timelineTopListener = object : TimelineTopListener {
        override fun onConfigChanged() {
            updateUI()
        }

    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // 通过inflater获取视图
        binding = PageitemTimeline1Binding.inflate(inflater,this,true)

        // addListener must run before initEvents because it assigns viewModel, which the
        // collecting coroutine reads.
        addListener()

        initEvents()
    }

    private fun addListener() {
        // The view's context must be an AppCompatActivity; any other context makes this cast
        // throw.
        viewModel = TimelineViewModel.getInstance(context as AppCompatActivity)

        // The date fields are set once from the current time and are not refreshed afterwards.
        binding.dateTv.text = DateUtil.getYearAndMonth( System.currentTimeMillis())

        binding.weekTv.text = DateUtil.getWeek( System.currentTimeMillis())

        binding.dayTv.text = DateUtil.getDay( System.currentTimeMillis())

        updateUI()

        binding.toolbar.setMenuLeftClickListener{
            context.startActivity(Intent(context,GatherActivity::class.java))
        }

        binding.toolbar.setMenuRightClickListener{
            context.startActivity(Intent(context,SearchNoteActivity::class.java))
        }


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        TimelineProvider.registerTimelineTopListener(timelineTopListener)

        // The job launched from init is still active on the first attach, so no second collector
        // starts; collection restarts only after a detach has cancelled it.
        if (eventsJob?.isActive != true) {
            initEvents()
        }
    }

    override fun onDetachedFromWindow() {
        TimelineProvider.unregisterTimelineTopListener(timelineTopListener)

        eventsJob?.cancel()
        eventsJob = null

        super.onDetachedFromWindow()
    }

    private fun updateUI() {
        // In auto-change mode the caption and picture arrive later through LoadTopPicEvent;
        // otherwise the values stored in TimelineProvider are applied at once, with
        // ic_timeline_top as the fallback image.
        if (TimelineProvider.isTimelineAutoChange()){
            viewModel.dispatch(TimelineAction.LoadTopPicAction)
        }else{
            binding.encourageTv.text = TimelineProvider.timelineTopDesc
            GlideUtil.loadPicture(
                binding.coverIv,
                TimelineProvider.timelineTopPic,
                0,
                R.mipmap.ic_timeline_top
            )
        }
    }

    private fun initEvents() {
        eventsJob = (context as AppCompatActivity).lifecycleScope.launch {
            // Collection runs in the activity's lifecycle scope and is cancelled when this view detaches.
            viewModel.viewEvents.collect {
                when(it) {
                    is TimeLineViewEvent.LoadTopPicEvent -> {
                        binding.encourageTv.text = it.text
                        // The fallback image here is timeline_demo_pic, unlike the manual branch
                        // of updateUI.
                        GlideUtil.loadPicture(binding.coverIv,it.url,0,R.mipmap.timeline_demo_pic)

                    }
                    else -> {}
                }
            }
        }

    }

}
