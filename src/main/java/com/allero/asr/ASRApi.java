package com.allero.asr;

import android.content.Context;

/**
 * A speech recognition engine, held by ASRManager. init comes first; results go to the callback
 * set with setRecognizeCallback.
 */
public interface ASRApi {
    void init(Context context, ASRInitCallback callback);

    void startRecognize();

    void stopRecognize();

    void setRecognizeCallback(ASRResultCallback callback);

    void setVadEnable(boolean vadEnable);

    boolean isRecognizing();
}
