package com.allero.lock;

/**
 * Layout resources used by the lock screen
 */

public final class LockLayouts {

    public static final int activityLock;

    static {
        activityLock = 2131492916;
    }
}
