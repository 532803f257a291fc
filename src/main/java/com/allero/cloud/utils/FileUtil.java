/*
 * Local file helpers. Two methods return folders under the app cache directory and create them
 * when they are missing. A third copies a stream into a file in fixed-size chunks.
 */
package com.allero.cloud.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    public static final String TAG = FileUtil.class.getSimpleName();


    public static String getCacheDir(Context context) {
        // The path ends with a slash so callers can append a file name directly.
        String dirPath = context.getCacheDir() + "/note/";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // The mkdirs result is only logged. The path is returned even if the folder could not
            // be created.
            boolean mkdirs = dir.mkdirs();
            Log.d(TAG, "mkdir result = " + mkdirs + "   path = " + dirPath);
        }
        return dirPath;
    }

    public static String getVideoCacheDir(Context context) {
        String dirPath = context.getCacheDir() + "/note_video/";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdirs();
            Log.d(TAG, "mkdir result = " + mkdirs + "   path = " + dirPath);
        }
        return dirPath;
    }


    /**
     * 输入流转文件
     */
    public static void inputstreamtofile(InputStream ins, File file) {
        // try-with-resources closes both streams when the block exits. Exceptions are printed and
        // not rethrown, so the caller returns normally either way.
        try (InputStream in = ins; OutputStream os = new FileOutputStream(file)) {
            int bytesRead = 0;
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream and can return fewer than 8192 bytes, so only
            // bytesRead bytes are written each time.
            while ((bytesRead = ins.read(buffer, 0, 8192)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
            os.close();
            ins.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
