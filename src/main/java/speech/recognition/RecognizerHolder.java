/*
 * Process-wide single holder that keeps one recognizer and forwards calls to it. attach stores and
 * initialises it, after which listener, status, start and stop calls reach it; start and stop must
 * only run after a successful attach.
 */
package speech.recognition;

import android.content.Context;

public class RecognizerHolder {
    private static RecognizerHolder instance = new RecognizerHolder();

    public static RecognizerHolder getInstance() {
        return instance;
    }

    private RecognizerHolder() {
    }

    private VoiceRecognizer recognizer;

    /**
     * A null argument is ignored and keeps any earlier recognizer; otherwise it replaces the
     * stored one and is initialised at once.
     */
    public void attach(VoiceRecognizer recognizer, Context context, RecognizerConfig config) {
        if (recognizer == null) return;

        this.recognizer = recognizer;
        recognizer.init(context, config);
    }

    /**
     * Reports false when nothing is attached instead of failing.
     */
    public boolean isRecognizing(){
        if (recognizer == null) {
            return false;
        }
        return recognizer.isRecognizing();
    }

    public void setListener(RecognitionListener listener) {
        if (recognizer == null) return;
        recognizer.setListener(listener);
    }

    public void start() {
        recognizer.start();
    }

    public void stop() {
        recognizer.stop();

    }
}
