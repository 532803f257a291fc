/*
 * Saves notes on a background thread, fed by a Debouncer. Each debounced note replaces
 * pendingNote, and the first one starts the thread. The run loop keeps saving whatever note is
 * pending until requestStop is called. The receiver and the loop share the noteReceiver lock, so a
 * note that arrives during a save is not lost. Start and save failures go to listeners, which do
 * nothing by default.
 */
package com.allero.timenote.util;

import android.util.Log;

import com.allero.timenote.NoteApplication;
import com.allero.timenote.entity.Note;
import com.allero.timenote.util.Debounce.Debouncer;
import com.allero.timenote.util.Debounce.ItemConsumer;

class NoteSaver2 extends Thread {
    /**
     * True until start runs, which lets the first received note start the thread.
     */
    private volatile boolean stopped = true;
    private volatile Note pendingNote = null;
    private NoteSaver.ErrorCallback saveErrorListener = e -> {
    };

    private NoteSaver.ErrorHandler startErrorListener = e -> {
    };

    public NoteSaver2(Debouncer<Note> debouncer) {
        // Field initializers run before this body, so noteReceiver is already set here.
        debouncer.setConsumer(noteReceiver);
    }

    public synchronized void requestStop() {
        Log.i("WhileThread","real stop => ");
        // run exits after finishing its current iteration, and a note being saved is still
        // written.
        stopped = true;
    }

    public void setSaveErrorListener(NoteSaver.ErrorCallback saveErrorListener) {
        this.saveErrorListener = saveErrorListener;
    }

    public void setStartErrorListener(NoteSaver.ErrorHandler startErrorListener) {
        this.startErrorListener = startErrorListener;
    }

    /**
     * Its synchronized accept locks this object, the same lock run takes when it clears
     * pendingNote.
     */
    private ItemConsumer<Note> noteReceiver = new ItemConsumer<Note>() {

        @Override
        public synchronized void accept(Note note) {
            Log.i("WhileThread","onReceive => " + note.getTitle());

            pendingNote = note;
            if (stopped) {
                try {
                    // Thread.start throws if the thread was already started. Such an exception
                    // goes to startErrorListener rather than back to the debouncer.
                    NoteSaver2.this.start();
                } catch (Exception e) {
                    startErrorListener.handle(e);
                }
            }
        }
    };

    @Override
    public void run() {
        while (!stopped) {
            Note note = pendingNote;
            // A null pendingNote makes the loop spin again without saving.
            if (note != null) {
                try {
                    Log.i("WhileThread","real save => " + note.getTitle());
                    NoteApplication.database.noteDao().save(note);
                    synchronized (noteReceiver) {
                        // Clears only if no newer note replaced it during the save, so that note
                        // is saved on the next pass.
                        if (pendingNote == note) {
                            pendingNote = null;
                        }
                    }
                } catch (Exception e) {
                    // A failed save leaves pendingNote set, so the loop tries the same note again.
                    saveErrorListener.onError(e);
                }
            }
        }
    }

    @Override
    public synchronized void start() {
        Log.i("WhileThread","start");
        // Must be set before super.start, otherwise run would see stopped true and return at once.
        stopped = false;
        super.start();
    }
}
