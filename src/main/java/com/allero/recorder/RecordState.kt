/*
 * Lists the states WaveRecord stores; isStop checks only for Stop.
 */
package com.allero.recorder

enum class RecordState {
    IDLE, Start, Stop, Resume, Pause
}
