/*
 * Passes only the latest of the items pushed within a fixed window to the consumer and drops the
 * rest; the window opens on the first push into an empty stack. setConsumer must be called before
 * that window closes, since the flush calls the consumer directly.
 */
package com.allero.timenote.util.debounce;

import android.os.Handler;

import com.allero.timenote.entity.VolumeStack;

public class Debouncer<T> {
    // 消费函数
     private ItemConsumer<T> consumer = null;
     private VolumeStack<T> pending = new VolumeStack<>();
     private int delayMillis = 500; // 默认延迟, 毫秒
     private Handler handler = new Handler(); // 发送 runnable在延迟过后添加到消息队列中
     private Runnable flushTask = new Runnable() {
        @Override
        public synchronized void run() {
            if( ! pending.empty() ) {
                // 取出栈顶, 即延迟期间最后一次压入的元素
                consumer.accept( pending.pop() );
            }
            // 丢弃其余排队的元素
            pending.clear();
        }
    };

    public Debouncer( ){
        pending.clear();
    } // 初始化为空

    public synchronized Debouncer<T> setDelay( int param ) {
        delayMillis = param;
        return this;
    }

    public synchronized Debouncer<T> setConsumer( ItemConsumer<T> param ) {
        consumer = param;
        return this;
    }

    public synchronized void push( T item ) {
        // 从空到有元素则排队
        if ( pending.empty() ) {
            // Later pushes do not extend the window: A at 0 ms, B at 200 and C at 400 with the
            // default 500 delivers C at 500.
            handler.postDelayed( flushTask,delayMillis );
        }
        pending.push(item);
    }
}
