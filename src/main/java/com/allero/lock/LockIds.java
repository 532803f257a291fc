package com.allero.lock;

/**
 * Resource ids used by the lock screen
 */

public final class LockIds {

    public static final int fingerprintView;

    public static final int pinInputView;

    public static final int switchToPinButton;

    static {
        fingerprintView = 2131296531;
        pinInputView = 2131296876;
        switchToPinButton = 2131296975;
    }
}
