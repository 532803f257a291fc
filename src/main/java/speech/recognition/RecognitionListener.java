/*
 * Callbacks a recognizer uses to report session start, text, errors and completion.
 */
package speech.recognition;

public interface RecognitionListener {
    void onBegin();
    void onPartialResult(String result);
    void onFinalResult(String result);
    void onError(int errorCode, String result);
    void onEnd();
}
