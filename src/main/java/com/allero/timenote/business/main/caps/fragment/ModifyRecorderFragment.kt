/*
 * Bottom sheet that plays one Caps recording from its file and lets the user rename it.
 * getInstance stores the Caps in the arguments, and onViewCreated reads it back, fills the name
 * and length, and starts playback. A main-looper handler polls the player every TIME_OUT_TIME ms
 * to update the time text and progress bar. The operation button toggles between play() and
 * stop(). On dismiss, polling ends, the player is released and the edited name is saved through
 * capsDao.
 */
package com.allero.timenote.business.main.caps.fragment

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.allero.basework.util.AttrUtil
import com.allero.basework.util.DateUtil
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Caps
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.databinding.FragmentModifyRecorderBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import com.allero.timenote.utils.AssetPathUtil
import com.allero.timenote.utils.SpanUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.launch

class ModifyRecorderFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "ModifyRecorderFragment"

        /**
         * The Caps travels as a serializable argument under CAPS_KEY, which onViewCreated reads
         * back.
         */
        fun getInstance(caps: Caps): ModifyRecorderFragment {
            val fragment = ModifyRecorderFragment()
            val bundle = Bundle()
            bundle.putSerializable(CAPS_KEY, caps)
            fragment.arguments = bundle
            return fragment
        }

        private const val CAPS_KEY = "CAPS"

        const val TIME_OUT_TIME = 100L
    }

    /**
     * Each successful play() swaps in a new player after releasing this one; the handler and
     * dismissCallback read this field, so they always act on the current player.
     */
    private var mediaPlayer: MediaPlayer = MediaPlayer()

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            setTimeText(mediaPlayer.currentPosition.toLong())
            // Percent played, e.g. position 1500 of duration 6000 ms gives 25.
            binding.progressBar.progress = mediaPlayer.currentPosition * 100 / mediaPlayer.duration
            // Polling stops once position reaches duration; otherwise it reschedules itself every
            // TIME_OUT_TIME ms.
            if (mediaPlayer.currentPosition == mediaPlayer.duration) return
            sendEmptyMessageDelayed(0, TIME_OUT_TIME)
        }
    }

    lateinit var binding: FragmentModifyRecorderBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = FragmentModifyRecorderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the view keeps its layout defaults, with no listeners or playback.
        arguments ?: return
        val caps: Caps = arguments!!.getSerializable(CAPS_KEY) as Caps
        binding.nameEt.setText(caps.content)
        // Shows the full recorded length before playback starts updating it.
        setTimeText(caps.videoLong)

        // tint the progress bar with the theme colour attribute
        binding.progressBar.progressDrawable.colorFilter = BlendModeColorFilter(
            AttrUtil.getColor(
                requireActivity(), 2130969912
            ), BlendMode.SRC_IN
        )
        // Selected means playing; play() clears it again if the player cannot be created.
        binding.operationIv.isSelected = true
        binding.root.findViewById<ImageView>(R.id.close_iv).setOnClickListener {
            this@ModifyRecorderFragment.dismiss()
        }

        play(AssetPathUtil.getRealPath(caps.videoPath))
        binding.operationIv.setOnClickListener {
            binding.operationIv.isSelected = !binding.operationIv.isSelected
            if (binding.operationIv.isSelected) {
                play(AssetPathUtil.getRealPath(caps.videoPath))
            } else {
                stop()
            }
        }

        // Pending ticks are removed before release so the handler never queries a released player.
        dismissCallback = {
            handler.removeMessages(0)
            try {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                mediaPlayer.release()

            } catch (e: Exception) {
                Log.d(TAG, "stop exception")
            }

            //同步名称
            lifecycleScope.launch {
                // The name is written only when the sheet is dismissed.
                caps.content = binding.nameEt.text.toString()
                NoteRepositoryManager.capsDao.update(caps)
            }

        }
        binding.root.findViewById<TextView>(R.id.time_tv).text = DateUtil.getMonthAndDayWithHour(caps.time)
    }

    private fun setTimeText(videoLong: Long) {
        Log.d(TAG, "videoLong = $videoLong")
        // Formats milliseconds as minutes and seconds in UTC, so no zone offset is added: 65000
        // gives "01:05".
        val resultStr = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(videoLong)
        // Colours the text from the colon to the end, e.g. ":05", with the theme colour.
        binding.videoTimeTv.text = SpanUtil().spanText(resultStr,
            AttrUtil.getColor(requireActivity(), 2130969912),
            resultStr.indexOf(":"),
            resultStr.length)
    }

    private fun play(videoPath: String) {
        // create returns null on failure; the button is then deselected and the current player is
        // kept.
        val player = MediaPlayer.create(NoteApp.instance, Uri.fromFile(File(videoPath))) ?: run {
            binding.operationIv.isSelected = false
            return
        }
        mediaPlayer.release()
        mediaPlayer = player
        mediaPlayer.start()
        // Starts the polling loop that drives the time text and progress bar.
        handler.sendEmptyMessageDelayed(0, TIME_OUT_TIME)
    }

    private fun stop() {
        binding.operationIv.isSelected = false

        // Removing the pending tick leaves the time and progress where playback stopped.
        handler.removeMessages(0)
        // The stopped player is not restarted; the next toggle calls play(), which creates a new
        // one.
        mediaPlayer.stop()
    }

}
