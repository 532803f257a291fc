/*
 * Records a voice clip in a bottom sheet and hands back its name, file path and duration. Each
 * button click sets `state`, and then `notifyState` drives the recorder, the chronometer and which
 * layout is visible. Tapping the idle area starts recording. The float button toggles pause and
 * resume, and the check button stops recording and opens a rename dialog. `lastPause` is shared by
 * the pause, resume and save steps so that paused time is left out of the duration. `recorder` is
 * built in `onViewCreated`, so no click can reach it earlier.
 */
package com.allero.timenote.business.main.caps

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import com.allero.basework.util.DateUtil
import com.allero.recorder.RecordApi
import com.allero.recorder.RecorderFactory
import com.allero.timenote.R
import com.allero.timenote.business.common.dialog.CommonEditDialog
import com.allero.timenote.databinding.FragmentCreateVoiceCapsBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import com.allero.timenote.utils.FileUtil
import com.microsoft.appcenter.analytics.Analytics
import java.io.File

class CreateRecorderFragment : BaseBottomSheetDialogFragment() {
  lateinit var binding: FragmentCreateVoiceCapsBinding
  /**
   * Set by the click listeners just before `notifyState` is called, which reads it to choose the
   * branch.
   */
  var state = CapsVoiceState.IDLE
  var saveFilePath = ""
  lateinit var recorder: RecordApi

  /**
   * Called only after the rename dialog and this sheet are dismissed, with the duration in
   * milliseconds.
   */
  var onSaveSuccess: ((name: String, filePath: String, duration: Long) -> Unit)? = null

  companion object {
    const val TAG: String = "CreateVoiceCapsFragment"
    /**
     * Offset in milliseconds that places the chronometer base ahead of the current time; the saved
     * duration is recovered by subtracting it back out.
     */
    const val INIT_TIME = 45000
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentCreateVoiceCapsBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The recorder gets a first path here, and that path is replaced with a fresh one each time
    // recording starts.
    recorder = RecorderFactory.createWaveDefault(requireContext(), getMp3Path())

    binding.chronometer.base = SystemClock.elapsedRealtime() + INIT_TIME
    binding.chronometer.setOnChronometerTickListener { chronometer: Chronometer ->
      Log.d(TAG, "text = " + chronometer.text)
    }

    binding.idleStateFrameLayout.setOnClickListener {
      state = CapsVoiceState.RECORD
      notifyState()
    }

    binding.checkFloatBtn.setOnClickListener {
      state = CapsVoiceState.SAVE
      notifyState()
    }

    binding.root.findViewById<ImageView>(R.id.close_iv).setOnClickListener {
      try {
        // Stop errors are only logged, so the sheet is dismissed whether or not stopping succeeds.
        if (!recorder.isStop()) {
          recorder.stop()
        }
      } catch (e: Exception) {
        Log.d(TAG, "exception = $e")
      }
      dismiss()
    }
    binding.mediaOperationFloatBtn.setOnClickListener {
      // Any state other than `PAUSE`, including `RECORD` and `RESUME`, makes this button pause.
      if (state == CapsVoiceState.PAUSE) {
        state = CapsVoiceState.RESUME
        notifyState()
      } else {
        state = CapsVoiceState.PAUSE
        notifyState()
      }
    }

    // Current month, day and hour
    val timeText = binding.root.findViewById<TextView>(R.id.time_tv)
    timeText.text = DateUtil.getMonthAndDayWithHour(System.currentTimeMillis())
  }

  /**
   * Elapsed-realtime timestamp of the current pause, or 0 when not paused.
   */
  var lastPause = 0L
  private fun notifyState() {
    when (state) {
      CapsVoiceState.IDLE -> {
        binding.idleStateFrameLayout.visibility = View.GONE
        binding.recordStateFrameLayout.visibility = View.GONE
        binding.idleStateFrameLayout.visibility = View.VISIBLE
      }

      CapsVoiceState.RECORD -> {
        binding.idleStateFrameLayout.visibility = View.GONE
        binding.recordStateFrameLayout.visibility = View.GONE
        // Each recording start gets a new time-based file, and that path is what is later renamed
        // and reported.
        saveFilePath = getMp3Path()
        recorder.setPath(saveFilePath)
        recorder.start()
        binding.chronometer.base = SystemClock.elapsedRealtime() + INIT_TIME
        binding.chronometer.start()
        binding.recordStateFrameLayout.visibility = View.VISIBLE
      }

      CapsVoiceState.SAVE -> {
        Analytics.trackEvent("click_add_caps_mic_success")

        if (!recorder.isStop()) {
          recorder.stop()
        }

        binding.chronometer.stop()
        // Saving while paused would otherwise count the paused span as recorded time.
        if (lastPause != 0L) {
          binding.chronometer.base =
            binding.chronometer.base + SystemClock.elapsedRealtime() - lastPause
          lastPause = 0L
        }


        // Time since the base was set, minus pauses. Example: saving 20000 ms after recording starts
        // with no pause leaves base 25000 ms ahead, giving 45000 - 25000 = 20000.
        val remainTime = INIT_TIME - (binding.chronometer.base - SystemClock.elapsedRealtime())
        Log.d(TAG, "remainTime = $remainTime")

        val saveFragment =
          CommonEditDialog.newInstance(
            getString(R.string.record_rename),
            File(saveFilePath).name
          )
        // The name passed back here is the one the user entered; `saveFilePath` itself is not
        // renamed.
        saveFragment.onContentCallback = { name ->
          saveFragment.dismiss()
          dismiss()
          onSaveSuccess?.invoke(name, saveFilePath, remainTime)
        }
        saveFragment.show(childFragmentManager, "save_fragment")
      }

      CapsVoiceState.RESUME -> {

        recorder.resume()
        binding.mediaOperationFloatBtn.setImageResource(R.drawable.ic_caps_pause)
        // Shifts the base forward by the paused span. Pausing at 10000 ms and resuming at 13000 ms
        // adds 3000 ms, so the pause is excluded.
        binding.chronometer.base =
          binding.chronometer.base + SystemClock.elapsedRealtime() - lastPause
        lastPause = 0L
        binding.chronometer.start()
      }

      CapsVoiceState.PAUSE -> {
        recorder.pause()
        lastPause = SystemClock.elapsedRealtime()
        binding.chronometer.stop()
        binding.mediaOperationFloatBtn.setImageResource(R.drawable.ic_caps_play)
      }
    }

  }


  /**
   * Joins the audio cache directory string directly with a time-based `.mp3` name and creates only
   * the missing parent directories, never the file itself.
   */
  private fun getMp3Path(): String {
    val mp3File: String =
      (FileUtil.getCacheDirAudio(requireContext()).toString() + FileUtil.generateTimeFileName(".mp3"))
    Log.d(TAG, "getMp3Path = $mp3File")
    val file = File(mp3File)
    if (!file.exists()) {
      file.parentFile?.mkdirs()
    }
    return mp3File
  }
}
