/*
 * Builds a picture-share screen for one Note passed in the intent. It fills the card with the
 * note's title, day, month, weekday, mood icon and weather icon, and renders its content with a
 * ThemeHelper theme. After 500 ms it snapshots the card into a bitmap and writes the file on the
 * IO dispatcher. It then hands the saved path to the share bottom view.
 */
package com.allero.timenote.business.editor.activity

import android.os.Bundle
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import com.allero.basework.BaseActivity
import com.allero.basework.util.DateUtil
import com.allero.markdown.ThemeApi
import com.allero.repository.entity.Note
import com.allero.timenote.R
import com.allero.timenote.business.editor.adapter.EditorMoodAdapter
import com.allero.timenote.business.editor.adapter.EditorWeatherAdapter
import com.allero.timenote.business.editor.helper.ThemeHelper
import com.allero.timenote.databinding.ActivityShareBinding
import com.allero.timenote.ext.save
import com.allero.timenote.utils.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareActivity : BaseActivity() {
    companion object {
        const val NOTE = "note"
    }

    lateinit var note: Note
    lateinit var binding: ActivityShareBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is absent or is not a Note, this cast throws, so every caller must put a
        // Note under NOTE.
        note = intent.getSerializableExtra(NOTE) as Note
        binding.toolbar.setTitle(getString(R.string.use_picture_share))
        binding.noteTitleTv.text = note.title
        binding.dayTv.text = DateUtil.getDay(note.time)
        binding.dateTv.text = DateUtil.getYearAndMonth(note.time)
        binding.weekTv.text = DateUtil.getWeek(note.time)
        binding.moodIv.setImageResource(EditorMoodAdapter.getMoodSmallResourceId(note.mood))
        binding.weatherIv.setImageResource(EditorWeatherAdapter.getWeatherSmallResId(note.weather))

        binding.contentTv.themeApi = ThemeHelper()
        binding.contentTv.reset()
        binding.contentTv.request(note.content)

        // drawToBitmap throws when the view has not been laid out yet, so the capture runs in a
        // delayed callback rather than directly in onCreate.
        binding.contentTv.postDelayed({
            // lifecycleScope runs on the main thread and is cancelled when the activity is
            // destroyed, so a late callback does not save or assign after teardown.
            lifecycleScope.launch {
                val bitmap = binding.cardView.drawToBitmap()
                // Only the path generation and file write leave the main thread, and also returns
                // the path rather than the save result.
                val bitmapPath = withContext(Dispatchers.IO) {
                    FileUtil.generatePicturePath(applicationContext).also {
                        // 分享图片
                        bitmap.save(it)
                    }
                }
                // withContext has already returned to the main thread here, so setting the view
                // property is done on the UI thread.
                binding.shareBottomView.picPath = bitmapPath

            }
        }, 500)

    }

    override fun getNavigationColor(): Int {
        return getColor(com.allero.theme.R.color.color_view_background)
    }
}
