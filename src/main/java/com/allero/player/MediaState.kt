/*
 * Lists the playback states that StateMediaPlayer records after each call.
 */
package com.allero.player

enum class MediaState {
    IDLE, PREPARE, PLAY, PAUSED, STOPPED, RELEASE
}
