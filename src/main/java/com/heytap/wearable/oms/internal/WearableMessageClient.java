/*
 * Client-facing message API. It checks arguments, wraps each outgoing message in a MessageRequest
 * and passes it to BaseApiClient.execute. Listeners are wrapped in MessageListenerAdapter and a
 * HandlerListener bound to the client's looper, then added to the shared MessageEventDispatcher
 * that WearableApiManager feeds.
 */
package com.heytap.wearable.oms.internal;

import app.wearable.listener.MessageApi;

import android.content.Context;
import android.os.Looper;

import com.heytap.wearable.oms.common.ResultHandler;
import com.heytap.wearable.oms.common.listener.HandlerListener;
import com.heytap.wearable.oms.common.logging.OmsLogger;
import com.heytap.wearable.oms.common.preconditions.Preconditions;

/**
 * 消息客户端
 */
public final class WearableMessageClient extends BaseApiClient
        implements MessageApi {

    /**
     * 构造
     */
    public WearableMessageClient(Context context, ClientOptions options) {
        super(context, options);
        OmsLogger.d(getName(), "init(), looper = %s", options.looper == Looper.getMainLooper() ? "main" : "self");
    }

    @Override
    public ResultHandler<Object> sendMessage2(String nodeId, String targetName, byte[] message) {
        // nodeId and targetName are required, while message may be null; a null payload is logged
        // with length 0.
        Preconditions.checkState(nodeId != null);
        Preconditions.checkState(targetName != null);
        OmsLogger.d(getName(), "sendMessage(), path = %s, length = %d", targetName, (message != null) ? message.length : 0);
        MessageRequest messageRequest = new MessageRequest(nodeId, targetName, message);
        return execute(messageRequest, true);
    }

    @Override
    public void addListener2(MessageListener listener) {
        Preconditions.checkState(listener != null);
        OmsLogger.d(getName(), "addListener()");
        Looper looper = getLooper();
        // Listeners are added to the process-wide dispatcher, so each one receives every incoming
        // message event, not only those for this client.
        MessageEventDispatcher.INSTANCE.addListener(new HandlerListener<>(looper, new MessageListenerAdapter(listener)));
    }
}
