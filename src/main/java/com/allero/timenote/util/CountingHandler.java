/*
 * A Handler that calls onCountReached only when the last message queued through sendWithDelay is
 * handled. Each send raises a counter and each handled message lowers it, so sending three times
 * calls back once, on the third message. reset drops the pending messages and the count.
 */
package com.allero.timenote.util;

import android.os.Handler;
import android.os.Message;

/**
 * 会计数的Handler
 * 方便知道发送了多少次Message
 */
public abstract class CountingHandler extends Handler {
    protected abstract void onCountReached(Message message);

    private int count = 0;

    public final synchronized void reset() {
        count = 0;
        this.removeCallbacksAndMessages(null);
    }


    public final synchronized void increment() {
        count++;
    }


    public final void sendWithDelay(long delay) {
        increment();
        if (delay <= 0) {
            sendEmptyMessage(0);
        } else {
            sendEmptyMessageDelayed(0, delay);
        }
    }

    @Override
    public final synchronized void handleMessage(Message msg) {
        super.handleMessage(msg);
        count--;
        // A message not sent through sendWithDelay or matched by increment drives the count below
        // zero.
        if (count < 0) {
            throw new IllegalStateException("count数异常");
        }
        if (count == 0) {
            onCountReached(msg);
        }
    }
}
