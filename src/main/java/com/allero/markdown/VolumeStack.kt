/*
 * Bounded last-in, first-out stack: push and pop work at index 0, and when the size exceeds the
 * limit, 100 by default, the oldest items at the end are dropped.
 */
package com.allero.markdown

class VolumeStack<T> {

    private val mValue: MutableList<T> = ArrayList()

    private var mMaxSize :  Int = 100

    fun pop(): T? {
        if(mValue.size <=0) {
            return null
        }

        val t = mValue[0]
        mValue.removeAt(0)
        return t
    }

    fun push(item:T) {
        // A limit of zero or less makes push do nothing and stops trimming.
        if(mMaxSize <= 0 ) {
            return
        }
        mValue.add(0,item)
        removeOverflow()
    }
    fun empty(): Boolean {
        return mValue.isEmpty()
    }

    fun clear() {
        mValue.clear()
    }

    private fun removeOverflow(){
        if(mMaxSize <= 0 ) {
            return
        }

        if(mValue.size > mMaxSize) {
            mValue.removeAt(mValue.size-1)
            removeOverflow()
        }
    }

    fun getMaxSize(): Int {
        return mMaxSize
    }

    fun setMaxSize(maxSize: Int): VolumeStack<T> {
        this.mMaxSize = maxSize
        removeOverflow()
        return this
    }
}
