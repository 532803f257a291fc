package com.heytap.wearable.oms.common.listener;

import android.os.Handler;
import android.os.Looper;

import com.heytap.wearable.oms.common.preconditions.Preconditions;

import java.util.Objects;

/**
 * Listener invoked from a handler.
 *
 * @param <R> the result type.
 */
public class HandlerListener<R> {

    /**
     * 回调消息发送处理
     */
    private final Handler handler;

    /**
     * 对应该处理的自定义值变化回调监听
     */
    private final Listener<R> listener;

    /**
     * Instantiates a new handler listener.
     *
     * @param looper        the looper
     * @param listener the any listener
     */
    public HandlerListener(Looper looper, Listener<R> listener) {
        Preconditions.checkArgument(listener != null, "anyListener must not be null");
        // A null looper falls back to the main looper, so callbacks then run on the UI thread.
        this.handler = new Handler((looper == null) ? Looper.getMainLooper() : looper);
        this.listener = listener;
    }

    /**
     * 分发返回值到自定义值变化回调监听对象中
     *
     * @param r 返回值
     */
    final void dispatch(final R r) {
        // Delivery is asynchronous. onValue runs on the looper thread in post order, after this
        // call returns.
        handler.post(() -> deliver(r));
    }

    /**
     * 回调处理方法，收到返回值
     *
     * @param r 返回值
     */
    private void deliver(Object r) {
        listener.onValue((R) r);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality and hash depend only on the wrapped listener, so two wrappers on different
        // loopers compare equal.
        if (o == null || HandlerListener.class != o.getClass()) return false;
        HandlerListener<R> other = (HandlerListener<R>) o;
        return Objects.equals(listener, other.listener);
    }

    @Override
    public int hashCode() {
        return listener != null ? listener.hashCode() : 0;
    }
}
