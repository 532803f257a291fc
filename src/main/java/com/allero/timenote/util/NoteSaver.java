/*
 * Accepts notes to save and pushes them onto a delayed queue, which a writer built around that
 * queue consumes. When the writer reports a start error, the queue and writer are both replaced
 * with a fresh pair, configured like the first. The error callback is kept in a field so that it
 * can be reattached to each replacement writer.
 */
package com.allero.timenote.util;

import android.util.Log;

import com.allero.timenote.entity.Note;

public
class NoteSaver {

    private NoteCallbacks.Debouncer<Note> queue = new NoteCallbacks.Debouncer<>();

    private NoteSaver2 writer = new
            NoteSaver2(queue);

    ErrorCallback errorCallback = null;

    /**
     * One handler instance is reused for every writer, so each replacement writer still routes its
     * start errors back to onError.
     */
    ErrorHandler errorHandler = e -> {
        onError(e);
    };


    public NoteSaver() {
        queue.setDelay(1000);
        writer.setStartErrorListener(errorHandler);
    }

    /**
     * Rebuilds the pair in the same order as the constructor. Later saves go to the new queue, and
     * the saved callback is reapplied only if one was set.
     */
    private void onError(Exception e) {
        queue = new NoteCallbacks.Debouncer<>();
        writer = new NoteSaver2(queue);
        queue.setDelay(1000);
        writer.setStartErrorListener(errorHandler);
        if (errorCallback != null) {
            writer.setSaveErrorListener(errorCallback);
        }
    }

    public synchronized void save(Note note) {
        Log.i("NoteSaver", "save => " + note.getTitle());
        queue.push(note);
    }

    /**
     * Stored as well as applied, so a writer created later by onError gets it too.
     */
    public synchronized void setErrorCallback(ErrorCallback o) {
        this.errorCallback = o;
        writer.setSaveErrorListener(o);
    }

    /**
     * Only the current writer is asked to stop; writers replaced earlier are not touched.
     */
    public synchronized void stop() {
        Log.i("NoteSaver", "stop");
        if (writer != null) {
            writer.requestStop();
        }
    }

    public interface ErrorCallback {
        public void onError(Exception e);
    }

    public interface ErrorHandler {
        public void handle(Exception e);
    }
}
