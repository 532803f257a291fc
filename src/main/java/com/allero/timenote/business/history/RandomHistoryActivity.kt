/*
 * Shows one randomly picked note from history in a single note card. Each pick runs in
 * lifecycleScope: it asks RandomHistoryViewModel for a note, then fills the card through a
 * BaseViewHolder wrapped around the included layout, using the same icon and image helpers as the
 * timeline list. The screen picks once on start, and again on each tap of the random icon.
 */
package com.allero.timenote.business.history

import android.os.Bundle
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.basework.BaseActivity
import com.allero.basework.util.DateUtil
import com.allero.timenote.R
import com.allero.timenote.business.editor.NoteEditorActivityV2
import com.allero.timenote.business.editor.adapter.EditorMoodAdapter
import com.allero.timenote.business.editor.adapter.EditorWeatherAdapter
import com.allero.timenote.business.history.viewmodel.RandomHistoryViewModel
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.databinding.ActivityRandomHistoryBinding
import kotlinx.coroutines.launch

class RandomHistoryActivity : BaseActivity() {
    lateinit var binding: ActivityRandomHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRandomHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.randomIv.setOnClickListener {
            random()
        }
        // The first pick runs right away so the card is filled before any tap.
        random()

    }

    /**
     * 随机展示一条历史笔记
     */
    private fun random() {
        lifecycleScope.launch {
            val viewModel = RandomHistoryViewModel.getInstance(this@RandomHistoryActivity)
            // If no note comes back, the coroutine ends here and the card keeps whatever it showed
            // before.
            val note = viewModel.randomNote() ?: return@launch

            // Wrapping the included card in a fresh holder on each call lets the list adapter's
            // setter helpers fill it by view id.
            val holder = BaseViewHolder(binding.root.findViewById(R.id.note_layout))
            holder.setText(R.id.content_tv, HtmlCompat.fromHtml(note.content, HtmlCompat.FROM_HTML_MODE_LEGACY))
            holder.setText(R.id.title_tv, HtmlCompat.fromHtml(note.title, HtmlCompat.FROM_HTML_MODE_LEGACY))
            holder.setText(R.id.date_tv, DateUtil.timeStamp2DateMonthAndDay(note.time))
            holder.setImageResource(R.id.mood_iv, EditorMoodAdapter.getMoodSmallResourceId(note.mood))
            holder.setImageResource(R.id.weather_iv, EditorWeatherAdapter.getWeatherSmallResId(note.weather))
            // The listener is replaced on every pick, so a tap always opens the note shown now.
            binding.noteLayout.setOnClickListener {
                NoteEditorActivityV2.goEditor(this@RandomHistoryActivity, note.id)
            }
            NoteListAdapter.extractUrlForImageView(baseContext, holder.getView<ImageView>(R.id.note_iv), note)
            // The number is the character length of the raw title plus content, not a word count.
            // A 5-character title and 20-character content give 25, and any HTML markup counts
            // too.
            binding.wordCountTv.text = getString(R.string.word_count) + (note.title.length + note.content.length)
        }
    }
}
