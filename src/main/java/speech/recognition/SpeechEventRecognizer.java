/*
 * Drives a speech SDK event manager and turns its named events into RecognitionListener callbacks.
 * init creates the manager and registers the event lambda, so it must run before start or stop,
 * which send the start and stop commands. The recognizing flag rises on the begin event and falls
 * on the finish event. Partial events carry interim or final text parsed from the JSON params.
 */
package speech.recognition;

import android.content.Context;
import android.util.Log;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 可以实现不同的语音识别处理,都实现此类即可
 *
 */

public class SpeechEventRecognizer implements VoiceRecognizer {
    public static final String TAG = "O000O0O00OO0OOO0O0O";
    private RecognitionListener listener;
    private EventManager eventManager;
    /**
     * Picks the voice activity detection mode sent at start: "dnn" when true, "touch" otherwise;
     * it stays false here, so "touch" is sent.
     */
    private boolean useDnnVad = false;
    /**
     * True between the asr.begin and asr.finish events.
     */
    private boolean recognizing = false;

    @Override
    public void setListener(RecognitionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isRecognizing() {
        return recognizing;
    }

    @Override
    public void init(Context context, RecognizerConfig config) {
        Log.d(TAG, "init");
        //初始化EventManager对象
        eventManager = EventManagerFactory.create(context, "asr");
        // Registering here routes every later SDK event through eventListener.
        eventManager.registerListener(eventListener);
    }

    @Override
    public void stop() {
        Log.d(TAG, "stopRecognize");
        //发送停止录音事件，提前结束录音等待识别结果
        eventManager.send("asr.stop", "", null, 0, 0);
    }

    @Override
    public void start() {
        //设置识别参数
        Map<String, Object> params = new LinkedHashMap<>();
        // With useDnnVad false the serialized params hold accept-audio-volume true, vad "touch"
        // and pid 1537.
        params.put("accept-audio-volume", true);
        params.put("vad", useDnnVad ? "dnn" : "touch");
        params.put("pid", 1537);

        JSONObject json = new JSONObject(params);
        String startParam = json.toString();
        Log.d(TAG, "startRecognize  JSON =" + startParam);
        //此方法是开始识别
        eventManager.send("asr.start", startParam, null, 0, 0);
    }

    /**
     * Receives each SDK event: name selects the branch, params carries the JSON payload, and data
     * is only logged.
     */
    private EventListener eventListener = (name, params, data, offset, length) -> {

        // A null data buffer is logged as an empty string rather than failing.
        Log.d(TAG, "name = " + name + "    params = " + params + "     data = " + new String(data == null ? new byte[0] : data) + "     offset = " + offset + "     length = " + length);

        if (name.equals("asr.loaded")) {
        } else if (name.equals("asr.unloaded")) {
        } else if (name.equals("asr.ready")) {
            Log.d(TAG,"ready");
        } else if (name.equals("asr.begin")) {
            Log.d(TAG,"start");
            // The listener runs before the flag is set, so isRecognizing still reads false inside
            // onBegin.
            listener.onBegin();
            recognizing = true;
        } else if (name.equals("asr.end")) {
            Log.d(TAG,"end");
        } else if (name.equals("asr.partial")) {
            // Only the first results entry is forwarded, whether final or interim; NLU results are
            // only logged.
            ConverterFactory converter = ConverterFactory.parse(params);
            String[] results = converter.getResults();
            if (converter.isResultFinal()) {
                Log.d(TAG, "complete result =" +results[0]);
                listener.onFinalResult(results[0]);

            } else if (converter.isPartialResult()) {
                Log.d(TAG, "part result  " + results[0]);
                listener.onPartialResult(results[0]);
            } else if (converter.isNluResult()) {
                Log.d(TAG, "NLU");
            }
        } else if (name.equals("asr.finish")) {
            ConverterFactory converter = ConverterFactory.parse(params);
            if (converter.hasError()) {
                int errorCode = converter.getErrorCode();
                // The code is read before resetError, so the value reported is the one this event
                // carried.
                converter.resetError();

                Log.d(TAG, "asr error:" + params);
                listener.onError(errorCode, converter.getErrorMessage());
            } else {
                listener.onEnd();
            }
            // Cleared on both the error and normal outcome, after the listener has returned.
            recognizing = false;

        }

    };

}
