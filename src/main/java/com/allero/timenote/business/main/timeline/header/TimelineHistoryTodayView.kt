/*
 * Fills a "history today" card with one note and, separately, loads a cover image. refreshData
 * shows the first note of the list it is given, wires the "see more" and card clicks, and then
 * dispatches LoadTopPicAction to its own TimelineViewModel. The load result comes back as a
 * LoadTopPicEvent on viewEvents, which a coroutine started in initEvents collects and hands to
 * Glide. That collecting job is started on construction, cancelled on detach and restarted on
 * re-attach, so it runs only while the view is in a window.
 */
package com.allero.timenote.business.main.timeline.header

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.allero.basework.util.DateUtil
import com.allero.repository.entity.Note
import com.allero.timenote.R
import com.allero.timenote.business.editor.NoteEditorActivityV2
import com.allero.timenote.business.editor.adapter.EditorMoodAdapter
import com.allero.timenote.business.editor.adapter.EditorWeatherAdapter
import com.allero.timenote.business.main.timeline.action.TimelineAction
import com.allero.timenote.business.main.timeline.activity.HistoryTodayActivity
import com.allero.timenote.business.main.timeline.event.TimeLineViewEvent
import com.allero.timenote.business.main.timeline.viewmodel.TimelineViewModel
import com.allero.timenote.databinding.PageitemHistoryTodayBinding
import com.allero.timenote.utils.GlideUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TimelineHistoryTodayView(context: Context) : FrameLayout(context) {


    lateinit var binding: PageitemHistoryTodayBinding

    var viewModel: TimelineViewModel = TimelineViewModel()

    private var eventsJob: Job? = null

    /**
     * Inflating with attachToParent true adds the layout root as this FrameLayout's child;
     * initEvents runs right away so a refreshData call made before attach still has a collector
     * for its cover event.
     */
    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = PageitemHistoryTodayBinding.inflate(layoutInflater, this, true)
        initEvents()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Restarts collection only when there is no live job, so the job from init and the first
        // attach do not produce two collectors.
        if (eventsJob?.isActive != true) {
            initEvents()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling and clearing the job lets onAttachedToWindow start a fresh one later.
        eventsJob?.cancel()
        eventsJob = null

        super.onDetachedFromWindow()
    }

    /**
     * Expects a non-empty list, since notes[0] throws on an empty one; only the first note fills
     * the card, and the whole list is kept for "see more".
     */
    fun refreshData(notes: List<Note>) {
        val note = notes[0]
        binding.dateTv.text = DateUtil.timeStamp2DateAMStringDetail(note.time)
        val title = note.title
        binding.itemTitleTv.visibility = if (title.isNotEmpty()) {
            VISIBLE
        } else {
            GONE
        }
        binding.itemTitleTv.text = note.title
        // When the title is hidden, the content gets one extra line (4 instead of 3).
        if (title.isNotEmpty()) {
            binding.contentTv.maxLines = 3
        } else {
            binding.contentTv.maxLines = 4
        }
        binding.contentTv.text = note.content
        binding.moodIv.setImageResource(EditorMoodAdapter.getMoodResourceId(note.mood))
        binding.weatherIv.setImageResource(EditorWeatherAdapter.getWeatherResId(note.weather))
        // The text carries the total count, e.g. 3 notes give the format filled with 3, and it is
        // shown only when there is more than one note.
        binding.seeMoreTv.text = String.format(context.getString(R.string.see_more_wrap), notes.size)
        binding.seeMoreTv.visibility = if (notes.size > 1) {
            VISIBLE
        } else {
            GONE
        }
        binding.seeMoreTv.setOnClickListener {
            val intent = Intent(context, HistoryTodayActivity::class.java)
            // bundleOf accepts only types a Bundle can hold, so the list of Note must fit one, or
            // bundleOf throws IllegalArgumentException.
            intent.putExtras(bundleOf((KEY_NOTE to notes)))
            context.startActivity(intent)
        }
        // The cast needs the view to be built with an Activity context.
        this.setOnClickListener {
            NoteEditorActivityV2.goEditor(context as Activity, note.id) // 跳转编辑页面
        }
        // 请求标题图片
        viewModel.dispatch(TimelineAction.LoadTopPicAction)
    }

    private fun initEvents() {
        // The cast needs an AppCompatActivity context, or construction throws ClassCastException.
        eventsJob = (context as AppCompatActivity).lifecycleScope.launch {
            // Collects in the activity's lifecycle scope until this view detaches; every dispatch
            // from refreshData triggers another cover load, with timeline_demo_pic as the fallback.
            viewModel.viewEvents.collect {
                when (it) {
                    is TimeLineViewEvent.LoadTopPicEvent -> {
                        GlideUtil.loadPicture(
                            binding.coverIv, it.url, placeHolder = R.mipmap.timeline_demo_pic
                        )
                    }
                    else -> {}
                }
            }
        }
    }


    companion object {
        const val TAG = "HistoryTodayView"
        const val KEY_NOTE = "key_note"
    }
}
