package com.heytap.wearable.oms.common.listener;

/**
 * A listener on which an event may be retrieved.
 *
 * @param <R> the result type
 */
public interface Listener<R> {

    /**
     * When wrapped in a HandlerListener, this runs later on that listener's looper thread, not on
     * the caller's thread.
     */
    void onValue(R r);

}
