/*
 * Process-wide observable through which WearableApiManager publishes incoming message events and
 * WearableMessageClient registers listeners.
 */
package com.heytap.wearable.oms.internal;

import com.heytap.wearable.oms.common.listener.Observable;

/**
 * 数据分发器
 */
class MessageEventDispatcher extends Observable<MessageEventParcelable> {
    static final MessageEventDispatcher INSTANCE = new MessageEventDispatcher();

    private MessageEventDispatcher() {
    }
}
