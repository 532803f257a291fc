/*
 * Shows one randomly picked note in a card and picks again each time randomIv is tapped. random()
 * launches a coroutine in the fragment's lifecycleScope and asks the activity-wide
 * RandomHistoryViewModel for a note. When a note comes back, it fills the card's views. The
 * toolbar menu and arrow wiring come from BaseBackTrackFragment.
 */
package com.allero.timenote.business.backtrack.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.basework.util.DateUtil
import com.allero.timenote.R
import com.allero.timenote.business.editor.NoteEditorActivity
import com.allero.timenote.business.editor.adapter.EditorMoodAdapter
import com.allero.timenote.business.editor.adapter.EditorWeatherAdapter
import com.allero.timenote.business.history.viewmodel.RandomHistoryViewModel
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.databinding.FragmentRandomHistoryBinding

import kotlinx.coroutines.launch

class BacktrackRandomHistoryFragment : BaseBackTrackFragment() {

    lateinit var binding: FragmentRandomHistoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRandomHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class looks up R.id.toolbar here, so the layout must contain it and this call
        // must stay.
        super.onViewCreated(view, savedInstanceState)
        binding.randomIv.setOnClickListener {
            random()
        }
        // Picks a note once on first display, so the card is not left empty.
        random()

    }

    private fun random() {

        lifecycleScope.launch {
            // When no note is returned, the coroutine stops and the card keeps whatever it showed
            // before.
            val note =
                RandomHistoryViewModel.getInstance(requireActivity()).randomNote() ?: return@launch

            // BaseViewHolder is wrapped around the card only to use its setText, setImageResource
            // and getView helpers by id.
            BaseViewHolder(binding.root.findViewById<View>(R.id.note_layout)).apply {
                setText(R.id.content_tv, HtmlCompat.fromHtml(note.content, HtmlCompat.FROM_HTML_MODE_LEGACY))
                setText(R.id.title_tv, HtmlCompat.fromHtml(note.title, HtmlCompat.FROM_HTML_MODE_LEGACY))
                setText(R.id.date_tv, DateUtil.timeStamp2DateMonthAndDay(note.time))


                setImageResource(R.id.mood_iv, EditorMoodAdapter.getMoodSmallResourceId(note.mood))

                setImageResource(
                    R.id.weather_iv,
                    EditorWeatherAdapter.getWeatherSmallResId(note.weather)
                )
                // This listener is replaced on every pick, so a tap opens the note currently
                // shown.
                binding.noteLayout.setOnClickListener {
                    NoteEditorActivity.goEditor(requireActivity(), note.id)
                }

                NoteListAdapter.extractUrlForImageView(
                    context!!,
                    getView(R.id.note_iv),
                    note
                )

                // The count adds the raw character lengths of title and content, before any HTML
                // is stripped. For example, a 5-character title and a 20-character content string
                // show the word_count label followed by 25.
                binding.wordCountTv.text =
                    getString(R.string.word_count) + (note.title!!.length + note.content!!.length)

            }

        }
    }

}
