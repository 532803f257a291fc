/*
 * Bounded last-in-first-out stack backed by an ArrayList whose index 0 is the top. Push inserts at
 * the front and pop removes from it. When the size exceeds the limit (100 by default), the oldest
 * entries at the back are dropped.
 */
package com.allero.timenote.entity;

import java.util.ArrayList;
import java.util.List;

public class VolumeStack<T> {

    private List<T> mValue;
    private int mMaxSize;


    public VolumeStack() {
        mValue = new ArrayList<>();
        mMaxSize = 100;
    }

    /**
     * Removes one item from the back per recursive call until the size fits, so lowering the limit
     * to 3 with 5 items drops the two oldest. A limit of zero or less disables trimming.
     */
    private void removeOverflow() {
        if (mMaxSize <= 0) {
            return;
        }
        if (mValue.size() > mMaxSize) {
            mValue.remove(mValue.size() - 1);
            removeOverflow();
        }
    }

    public void clear() {
        mValue.clear();
    }

    public boolean empty() {
        return mValue.isEmpty();
    }

    public int getmMaxSize() {
        return mMaxSize;
    }

    public T pop() {
        if (mValue.size() <= 0) {
            return null;
        }
        final T t = mValue.get(0);
        mValue.remove(0);
        return t;
    }

    public void push(T t) {
        // With a limit of zero or less, push stores nothing at all.
        if (mMaxSize <= 0) {
            return;
        }
        mValue.add(0, t);
        removeOverflow();
    }

    public VolumeStack<T> setmMaxSize(int mMaxSize) {
        this.mMaxSize = mMaxSize;
        removeOverflow();
        return this;
    }
}
