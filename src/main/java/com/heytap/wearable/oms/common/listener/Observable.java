package com.heytap.wearable.oms.common.listener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a value object and a collection of listeners to be notified whenever the value changes.
 *
 * @param <R> The result type.
 */
public class Observable<R> {

    /**
     * Guards both value and listeners. Dispatch only posts, so onValue never runs while this lock
     * is held.
     */
    private final Object lock = new Object();

    /**
     * 当前记录的值对象
     */
    private R value;

    /**
     * 监听收到返回值的监听回调集合
     */
    private final List<HandlerListener<R>> listeners = new ArrayList<>();

    /**
     * 添加一个自定义值变化回调监听，当变量已有值时，回调函数会立即收到该值
     *
     * @param listener 自定义值变化回调监听
     */
    public final void addListener(final HandlerListener<R> listener) {
        synchronized (lock) {
            // Duplicates are not filtered. An equal listener added twice receives each value
            // twice.
            listeners.add(listener);
            // Null means nothing has been stored yet, so the new listener gets no replay.
            if (value == null) return;
            listener.dispatch(value);
        }
    }

    /**
     * 设置值对象
     *
     * @param value 设置的值
     */
    public final void setValue(final R value, boolean store) {
        synchronized (lock) {
            R resolvedValue = resolveValue(this.value, value);
            // A null result from resolveValue skips both storing and notifying.
            if (resolvedValue == null) {
                return;
            }

            // With store false, current listeners see the value but later listeners get no replay
            // of it.
            if (store) {
                this.value = resolvedValue;
            }

            for (HandlerListener<R> listener : listeners) {
                listener.dispatch(resolvedValue);
            }
        }
    }

    /**
     * 转换解析值
     *
     * @param prevValue 之前的值
     * @param newValue  新的值
     * @return 处理后的值，返回的不为空时，则对该值进行回调；否则不回调
     */
    protected R resolveValue(R prevValue, R newValue) {
        return newValue;
    }

}
