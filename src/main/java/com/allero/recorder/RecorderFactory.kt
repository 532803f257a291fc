/*
 * Builds WaveRecord instances and sets their output location from either a RecordParam or a plain
 * path before returning them as RecordApi.
 */
package com.allero.recorder

import android.content.Context

object RecorderFactory {
    fun createWave(context: Context, recordParam: RecordParam): RecordApi {
        val record = WaveRecord(context)
        record.setParam(recordParam)
        return record
    }

    fun createWaveDefault(context: Context, outputPath: String): RecordApi {
        val record = WaveRecord(context)
        record.setPath(outputPath)
        return record
    }
}
