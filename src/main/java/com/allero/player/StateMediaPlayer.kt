/*
 * Wraps one Android MediaPlayer and mirrors each control call in a mediaState value that callers
 * can read but not set. Callers set a data source and call prepare before play, while pause, stop,
 * release and playback completion update the state.
 */
package com.allero.player

import android.media.MediaPlayer

class StateMediaPlayer {

    private val mediaPlayer = MediaPlayer()

    var mediaState = MediaState.IDLE
        private set

    fun setDataSource(path: String) {
        mediaPlayer.setDataSource(path)
    }

    fun prepare() {
        mediaPlayer.prepare()
    }

    fun play() {
        // After stop, MediaPlayer must be prepared again before start, so replaying from STOPPED
        // re-prepares synchronously first.
        if (mediaState == MediaState.STOPPED) {
            mediaPlayer.prepare()
        }
        mediaState = MediaState.PLAY
        mediaPlayer.start()
    }

    fun pause() {
        mediaState = MediaState.PAUSED
        mediaPlayer.pause()
    }

    fun stop() {
        mediaState = MediaState.STOPPED
        mediaPlayer.stop()
    }

    fun release() {
        mediaState = MediaState.RELEASE
        mediaPlayer.release()
    }

    val currentPosition: Int
        get() = mediaPlayer.currentPosition
    val duration: Int
        get() = mediaPlayer.duration

    fun setOnCompleteListener(onCompletionListener: MediaPlayer.OnCompletionListener) {
        // The state is reset to IDLE before forwarding, so the caller's listener already sees the
        // finished state.
        mediaPlayer.setOnCompletionListener {
            mediaState = MediaState.IDLE
            onCompletionListener.onCompletion(it)
        }
    }
}
