/*
 * Empty marker type for settings passed to a recognizer's init call.
 */
package speech.recognition;

public interface RecognizerConfig {

}
