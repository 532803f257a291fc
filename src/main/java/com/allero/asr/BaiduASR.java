/*
 * Drives the Baidu speech SDK through one EventManager. init creates it and registers the
 * listener, startRecognize and stopRecognize send start and stop commands, and the listener turns
 * SDK events into ASRResultCallback calls. The recognizing flag is raised when speech begins and
 * cleared when the SDK reports finish, with or without an error. setVadEnable only takes effect at
 * the next startRecognize, which reads it when building the start parameters.
 */
package com.allero.asr;

import android.content.Context;
import android.util.Log;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaiduASR implements ASRApi {
    public static final String TAG = "BaiduASR";
    private ASRResultCallback mASRResultCallback;
    private EventManager eventManager;
    private boolean vadEnable = false;

    private boolean isRecognizing = false;

    /**
     * 开始录音
     */
    @Override
    public void startRecognize() {
        Map<String, Object> params = new LinkedHashMap<String, Object>();

        params.put("accept-audio-volume", true);
        // With vad off the mode sent is touch and with vad on it is dnn, read fresh on every
        // start.
        params.put("vad", vadEnable ? "dnn" : "touch");
        params.put("pid", 1537);

        String json = new JSONObject(params).toString();

        Log.d(TAG, "startRecognize  JSON =" + json);
        // Requires init to have created eventManager; the parameters travel as a JSON string built
        // from the ordered map.
        eventManager.send("asr.start", json, null, 0, 0);
    }


    /**
     * 停止录音
     */
    @Override
    public void stopRecognize() {
        Log.d(TAG, "stopRecognize");
        eventManager.send("asr.stop", "", null, 0, 0);
    }

    @Override
    public void setRecognizeCallback(ASRResultCallback callback) {
        mASRResultCallback = callback;
    }

    @Override
    public void init(Context context, ASRInitCallback callback) {
        Log.d(TAG, "init");
        eventManager = EventManagerFactory.create(context, "asr");
        eventManager.registerListener(eventListener);
        // Success is reported synchronously right after registration; this method has no path that
        // calls onFailed.
        callback.onSuccess();
    }

    @Override
    public void setVadEnable(boolean vadEnable) {
        this.vadEnable = vadEnable;
    }

    @Override
    public boolean isRecognizing() {
        return isRecognizing;
    }

    /**
     * Events are dispatched by name. mASRResultCallback is used without a null check, so
     * setRecognizeCallback must run before the begin, partial and finish events arrive.
     */
    private EventListener eventListener = new EventListener() {
        @Override
        public void onEvent(String name, String params, byte[] data, int offset, int length) {
            // A null data array is logged as an empty string instead of failing.
            Log.d(TAG, "name = " + name + "    params = " + params + "     data = " + new String(data == null ? new byte[0] : data) + "     offset = " + offset + "     length = " + length);

            if (name.equals("asr.loaded")) {

            } else if (name.equals("asr.unloaded")) {
                // 语音识别卸载


            } else if (name.equals("asr.ready")) {
                // 引擎就绪，可以说话，一般在收到此事件后通过UI通知用户可以说话了
                Log.d(TAG, "ready");

            } else if (name.equals("asr.begin")) {
                // 检测到用户的已经开始说话

                Log.d(TAG, "start");
                mASRResultCallback.onStart();

                // Set only here on asr.begin, so a session that never detects speech keeps
                // isRecognizing false.
                isRecognizing = true;

            } else if (name.equals("asr.end")) {
                // 检测到用户的已经停止说话
                Log.d(TAG, "end");
            } else if (name.equals("asr.partial")) {
                RecogResult result = RecogResult.parseJson(params);
                // 识别结果中间态
                // 解析json结果
                String[] results_recognition = result.getResultsRecognition();
                // Only the first recognition candidate is passed on; results with no candidates
                // are dropped.
                if (null == results_recognition || results_recognition.length == 0) {
                    // 无内容的结果不要
                    return;
                }
                // Final results take precedence over partial ones; NLU results are only logged.
                if (result.isFinalResult()) {
                    // 识别结束
                    Log.d(TAG, "complete result =" + results_recognition[0]);

                    mASRResultCallback.onCompleteResult(results_recognition[0]);
                } else if (result.isPartialResult()) {
                    // 识别结果临时态
                    Log.d(TAG, "part result  " + results_recognition[0]);

                    mASRResultCallback.onPart(results_recognition[0]);
                } else if (result.isNluResult()) {
                    Log.d(TAG, "NLU");
                }
            } else if (name.equals("asr.finish")) {
                // 语音识别功能完成，一般在输导完整语句，识别成功后提示。

                RecogResult result = RecogResult.parseJson(params);

                if (result.hasError()) {
                    int errorCode = result.getError();
                    result.getSubError();

                    Log.d(TAG, "asr error:" + params);

                    mASRResultCallback.onError(errorCode, result.getDesc());
                } else {
                    mASRResultCallback.onEnd();
                }

                // Cleared after either callback, so isRecognizing is still true while onError or
                // onEnd runs.
                isRecognizing = false;

            }

        }
    };


}
