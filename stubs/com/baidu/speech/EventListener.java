// Plain stand-in for the Baidu speech SDK (a remote speech service that cannot be had here),
// written for this project: the members the app calls, nothing recognised.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
