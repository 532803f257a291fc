/*
 * Holds one process-wide ASRApi and forwards recognition calls to it, so callers reach the engine
 * through the singleton. init must run first with a non-null engine; until then
 * setRecognizeCallback is ignored and isRecognizing reports false.
 */
package com.allero.asr;

import android.content.Context;

public class ASRManager {
    private static ASRManager asrManager = new ASRManager();

    private ASRApi asrApi;

    private ASRManager() {

    }

    public static ASRManager getInstance() {
        return asrManager;
    }

    /**
     * Unlike the guarded methods, start, stop and setVadEnable use asrApi directly and need init
     * to have stored an engine.
     */
    public void startRecognize() {
        asrApi.startRecognize();
    }

    public void setVadEnable(boolean vadEnable) {
        asrApi.setVadEnable(vadEnable);
    }

    public void stopRecognize() {
        asrApi.stopRecognize();
    }

    public void setRecognizeCallback(ASRResultCallback asrResultCallback) {
        if (asrApi == null) {
            return;
        }

        asrApi.setRecognizeCallback(asrResultCallback);
    }

    public void init(ASRApi asrApi, Context context, ASRInitCallback initCallback) {
        if (asrApi == null) {
            return;
        }
        this.asrApi = asrApi;
        asrApi.init(context, initCallback);
    }


    public boolean isRecognizing() {
        if (asrApi == null) {
            return false;
        }
        return asrApi.isRecognizing();
    }
}
