// A small replacement of the recorder library net.junzz.lib.recorder (RecorderFactory), written
// for this project. Android has no MP3 encoder, so the "MP3" recorder is the platform MediaRecorder
// writing AAC audio (MPEG-4 container) from the microphone into the given file.
package net.junzz.lib.recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class RecorderFactory {

    public Recorder newRecorder(String type) {
        return new Recorder() {
            private MediaRecorder mediaRecorder;

            @Override
            public void prepare(File file) throws IOException {
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setOutputFile(file.getAbsolutePath());
                mediaRecorder.prepare();
            }

            @Override
            public void start() {
                mediaRecorder.start();
            }

            @Override
            public void stop() {
                mediaRecorder.stop();
            }

            @Override
            public void release() {
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                }
            }
        };
    }
}
