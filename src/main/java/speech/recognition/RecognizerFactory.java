/*
 * Returns the event-based recognizer as the VoiceRecognizer implementation callers receive.
 */
package speech.recognition;

/**
 * voice recognize factory
 *
 */

public class RecognizerFactory {
    public static VoiceRecognizer create() {
        return new SpeechEventRecognizer();
    }
}
