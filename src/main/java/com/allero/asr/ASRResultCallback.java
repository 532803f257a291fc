/*
 * Receives recognizer events: speech start, interim and final text, normal end, or error.
 */
package com.allero.asr;

public interface ASRResultCallback {

    void onPart(String partResult);

    void onCompleteResult(String result);

    void onStart();

    void onEnd();

    void onError(int errorCode, String errorMsg);


}
