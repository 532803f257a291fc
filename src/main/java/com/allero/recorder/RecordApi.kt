/*
 * Defines the recorder contract: set the output, then start, pause, resume and stop.
 */
package com.allero.recorder

interface RecordApi {
    fun setPath(path: String)

    fun setParam(recordParam: RecordParam)

    fun start()

    fun stop()

    fun pause()

    fun resume()

    fun isStop(): Boolean
}
