/*
 * Reports whether speech recognizer setup succeeded, or failed with a code and message.
 */
package com.allero.asr;

public interface ASRInitCallback {

    void onSuccess();

    void onFailed(int errorCode, String errorMessage);


}
