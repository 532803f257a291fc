/*
 * Defines the abstract sync contract: subclasses implement init and attach, and report through a
 * stored SyncListener with START, PART and FINISH events plus a separate onSuccess call.
 */
package com.allero.timenote.activity.watch.sync;

import android.content.Context;

public abstract class WatchSyncBase {

    private SyncListener listener;

    public SyncListener getListener() {
        return listener;
    }

    public void setListener(SyncListener listener) {
        this.listener = listener;
    }

    public interface SyncListener<T> {
        void onEvent(SyncEvent event, T data);

        void onSuccess();
    }

    public enum SyncEvent {
        START,
        PART,
        FINISH
    }

    abstract void init(Context ctx, SyncListener outputListener);

    abstract void attach(SyncListener listener);

}
