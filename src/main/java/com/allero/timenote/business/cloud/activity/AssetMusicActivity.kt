/*
 * Plays one audio asset and shows its name, date, progress bar, and played and total times.
 * onCreate prepares the StateMediaPlayer with the asset's local path. The operation button flips
 * its selected state and calls play when it becomes selected, or pause when it is deselected. play
 * starts a Timer that posts refreshPlayInfo to the UI thread every second. pause and onDestroy
 * cancel that timer and set it to null, and a delete click pauses playback before the base class's
 * confirmation.
 */
package com.allero.timenote.business.cloud.activity

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import com.allero.basework.util.DateUtil
import com.allero.cloud.assets2.AssetV2Item
import com.allero.player.StateMediaPlayer
import com.allero.timenote.R
import com.allero.timenote.databinding.ActivityAssetMusicBinding
import java.util.Timer
import java.util.TimerTask

class AssetMusicActivity : BaseAssetActivity() {
    lateinit var binding: ActivityAssetMusicBinding
    lateinit var deleteView: View
    private val mediaPlayer: StateMediaPlayer = StateMediaPlayer()
    /**
     * play always cancels the current Timer and creates a fresh one, because a cancelled
     * java.util.Timer cannot schedule again.
     */
    private var timer: Timer? = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssetMusicBinding.inflate(layoutInflater)
        deleteView = binding.root.findViewById(R.id.delete_view)
        setContentView(binding.root)
        val asset = intent.getSerializableExtra(AssetImageActivity.ASSET) as AssetV2Item
        binding.toolbar.setTitle(DateUtil.timeStamp2DateStringWithWeek(asset.lastModifyTime))
        deleteView.setOnClickListener {
            pause()
            confirmDelete(asset)
        }
        binding.nameTv.text = asset.name
        val path = asset.localPath
        mediaPlayer.setDataSource(path)
        mediaPlayer.prepare()
        mediaPlayer.setOnCompleteListener {
        }

        binding.operationIv.setOnClickListener {
            binding.operationIv.isSelected = !binding.operationIv.isSelected
            if (binding.operationIv.isSelected) {
                play()
            } else {
                pause()
            }
        }
        getBelongAndSetUI(asset, {  }, binding.toolbar)
    }

    private fun play() {
        mediaPlayer.play()
        // The progress and time views stay hidden until the first play and are only switched from
        // INVISIBLE to VISIBLE.
        if (binding.progressBar.visibility == View.INVISIBLE) {
            binding.progressBar.visibility = View.VISIBLE
            binding.timeLayout.visibility = View.VISIBLE
        }
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // A refresh posted just before destruction can still run after the player is
                    // released, so it is skipped once the activity is destroyed.
                    if (!isDestroyed) refreshPlayInfo()
                }
            }
        }, 0, 1000)
    }

    private fun refreshPlayInfo() {

        // Integer percent of the track played, for example 45,000 ms of 180,000 ms gives 45,000 *
        // 100 / 180,000 = 25.
        binding.progressBar.progress =
            mediaPlayer.currentPosition * 100 / mediaPlayer.duration
        // formatElapsedTime takes seconds, so milliseconds are divided by 1000 first, and 45,000
        // ms shows as 00:45.
        binding.playedTimeTv.text =
            DateUtils.formatElapsedTime(mediaPlayer.currentPosition / 1000L)
        binding.totalTimeTv.text =
            DateUtils.formatElapsedTime(mediaPlayer.duration / 1000L)
    }

    override fun onDestroy() {
        // The timer is stopped before the player is released, so no new refresh is scheduled
        // against a released player.
        timer?.cancel()
        timer = null
        mediaPlayer.release()
        super.onDestroy()
    }

    private fun pause() {
        mediaPlayer.pause()
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }
}
