/*
 * Recognizer contract: init before start and stop; results flow to the set listener.
 */
package speech.recognition;

import android.content.Context;

public interface VoiceRecognizer {
    void init(Context context, RecognizerConfig config);

    void setListener(RecognitionListener listener);
    boolean isRecognizing();

    void start();

    void stop();

}
