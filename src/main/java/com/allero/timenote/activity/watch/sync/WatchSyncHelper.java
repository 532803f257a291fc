/*
 * Singleton that holds one current WatchSyncBase and forwards calls to it. start must run first to
 * set and initialise it, because attach and setListener dereference current and throw
 * NullPointerException before then.
 */
package com.allero.timenote.activity.watch.sync;

import android.content.Context;

public class WatchSyncHelper {
    private WatchSyncBase current;
    public static WatchSyncHelper INSTANCE = new WatchSyncHelper();

    private WatchSyncHelper() {
    }


    public void attach(WatchSyncBase.SyncListener listener) {
        current.attach(listener);
    }


    public void start(Context ctx, WatchSyncBase current, WatchSyncBase.SyncListener listener) {
        this.current = current;
        current.init(ctx, listener);
    }

    public void setListener(WatchSyncBase.SyncListener listener) {
        current.setListener(listener);
    }
}
