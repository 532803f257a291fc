package com.allero.timenote.business.editor.save

import android.os.Handler
import android.os.Looper

/**
 * Debounced saver: onSave runs on the main thread once save() has not been called for a second.
 */
class NoteSaver(val onSave: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private var pending = false
    private val saveRunnable = Runnable {
        pending = false
        onSave()
    }

    fun save() {
        handler.removeCallbacks(saveRunnable)
        pending = true
        handler.postDelayed(saveRunnable, SAVE_DELAY)
    }

    /**
     * Stops the saver; a save still waiting runs now.
     */
    fun quit() {
        handler.removeCallbacks(saveRunnable)
        if (pending) saveRunnable.run()
    }

    companion object {
        const val SAVE_DELAY = 1000L
    }
}
