/*
 * Receives a share flow's resulting path, or an error code and message.
 */
package com.allero.timenote.activity.share;

public interface ShareResultListener {
    void onSuccess(String path);

    void onFailed(int errCode, String errorString);
}
