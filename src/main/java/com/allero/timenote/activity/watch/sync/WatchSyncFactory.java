/*
 * Creates a new WatchSyncManager on every call to create.
 */
package com.allero.timenote.activity.watch.sync;

public class WatchSyncFactory {

    public enum WatchType {
        OPPO_WATCH
    }

    public static WatchSyncManager create() {
        return new WatchSyncManager();
    }
}
