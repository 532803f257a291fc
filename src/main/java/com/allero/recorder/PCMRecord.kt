/*
 * Implements RecordApi with every method doing nothing; isStop always returns false, so it never
 * reads as stopped.
 */
package com.allero.recorder

class PCMRecord : RecordApi {
    override fun setPath(path: String) {

    }

    override fun setParam(recordParam: RecordParam) {

    }

    override fun start() {

    }

    override fun stop() {

    }

    override fun pause() {

    }

    override fun resume() {

    }

    override fun isStop(): Boolean {
        return false
    }
}
