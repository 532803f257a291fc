// A small replacement of the recorder library net.junzz.lib.recorder (Recorder), written for this
// project from its one caller (RecordActivity): prepare on a file, start, stop, release.
package net.junzz.lib.recorder;

import java.io.File;
import java.io.IOException;

public interface Recorder {

    void prepare(File file) throws IOException;

    void start();

    void stop();

    void release();
}
