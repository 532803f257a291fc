/*
 * Records microphone audio into a 3GPP AMR-NB file with Android's MediaRecorder and keeps a
 * RecordState for isStop. Construction sets the source, format and encoder. An output file must
 * then be set before start prepares the recorder and begins recording.
 */
package com.allero.recorder

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder

@SuppressLint("MissingPermission")
class WaveRecord(val context: Context) : RecordApi {
    private var record: MediaRecorder = MediaRecorder()
    private var state = RecordState.IDLE

    override fun setPath(path: String) {
        record.setOutputFile(path)
    }

    override fun setParam(recordParam: RecordParam) {
        record.setOutputFile(recordParam.outputPath)
    }

    override fun start() {
        record.prepare()
        record.start()
        state = RecordState.Start
    }

    override fun pause() {
        record.pause()
        state = RecordState.Pause
    }

    override fun resume() {
        record.resume()
        state = RecordState.Resume
    }

    override fun stop() {
        record.stop()
        // Release frees the recorder, so this instance cannot record again after stop.
        record.release()
        state = RecordState.Stop
    }

    override fun isStop(): Boolean {
        return state == RecordState.Stop
    }

    init {
        record.release()
        record = MediaRecorder()
        // MediaRecorder needs the source, then the format, then the encoder, and the output file
        // is set only after this block runs.
        record.setAudioSource(MediaRecorder.AudioSource.MIC)
        record.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        record.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
    }
}
