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
        String format = context.getCacheDir() + "/note/";
        File file1 = new File(format);
        if (!file1.exists()) {
            boolean mkdirs = file1.mkdirs();
            Log.d(TAG, "mkdir result = " + mkdirs + "   path = " + format);
        }
        return format;
    }

    public static String getVideoCacheDir(Context context) {
        String format = context.getCacheDir() + "/note_video/";
        File file1 = new File(format);
        if (!file1.exists()) {
            boolean mkdirs = file1.mkdirs();
            Log.d(TAG, "mkdir result = " + mkdirs + "   path = " + format);
        }
        return format;
    }


    /**
     * 输入流转文件
     */
    public static void inputstreamtofile(InputStream ins, File file) {
        try (InputStream in = ins; OutputStream os = new FileOutputStream(file)) {
            int bytesRead = 0;
            byte[] buffer = new byte[8192];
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
