/*
 * File helpers for the note app: copying streams and files, recursive directory copying, writing a
 * local file into a user-granted document tree, and resolving app storage folders, each created on
 * first use. The copy methods use the same 1 KB read/write loop, either through copyStream or
 * inline, and close their streams again through closeQuietly in finally blocks, so a failed copy
 * still releases them. The folder getters differ in whether the returned path ends with a
 * separator, which matters to callers that append a file name.
 */
package com.allero.timenote.util;

import androidx.documentfile.provider.DocumentFile;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.allero.basework.util.TimeUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public final static String TAG = "O000O0O0O0O0O0OOOO0";

    /**
     * Closes a stream that may be null and swallows any IOException. It runs in finally blocks
     * after the stream may already be closed, and closing a Closeable twice has no effect.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Loops until read returns -1 and writes only bytesRead bytes, so a short last chunk is not
     * padded. It neither flushes nor closes either stream; that is left to the caller.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        final byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Returns true once every byte is written and both streams are closed. Any exception is
     * printed rather than thrown, and the method returns false.
     */
    public static boolean copyFile(String source, String target) {
        FileInputStream inBuff = null;
        FileOutputStream outBuff = null;
        try {
            inBuff = new FileInputStream(source);
            File file = new File(target);
            // Parent folders are created only when the target file is missing; an existing target
            // is overwritten from the start.
            if(!file.exists()){
                String parentPath = file.getParent();
                new File(parentPath).mkdirs();
            }
            outBuff = new FileOutputStream(target);
            // 缓冲数组
            byte[] b = new byte[1024];
            int len;
            while ((len = inBuff.read(b)) != -1) {
                outBuff.write(b, 0, len);
            }
            // 刷新输出流
            inBuff.close();
            outBuff.flush();
            //关闭流
            outBuff.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inBuff);
            closeQuietly(outBuff);
        }
        return false;
    }

    /**
     * Unlike copyFile, this lets failures propagate as IOException and does not create the
     * target's parent folder.
     */
    public static void copyUriToFile(Context context, String target, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        FileOutputStream outBuff = null;
        try {
            // 新建文件输出流
            outBuff = new FileOutputStream(new File(target));
            copyStream(inputStream, outBuff);
            // 刷新输出流
            outBuff.flush();
            //关闭流
            inputStream.close();
            outBuff.close();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outBuff);
        }
    }

    /**
     * Creates a new document named after the local file inside the granted tree Uri and streams
     * the file into it. Returns null on success or the exception message on failure. That message
     * can itself be null, so a null result does not by itself prove the copy worked.
     */
    public static String uploadToCloud(Context context, String localFile, Uri uri) {
        String error = null;
        DocumentFile documentFile = DocumentFile.fromTreeUri(context, uri);
        OutputStream outputStream = null;
        InputStream inputStream = null;

        try {
            // Passes a wildcard MIME type and only the local file's base name, so /x/note.zip
            // becomes note.zip.
            DocumentFile singleFile = documentFile.createFile("*/*", new File(localFile).getName());
            outputStream = context.getContentResolver().openOutputStream(singleFile.getUri());
            inputStream = new FileInputStream(localFile);

            FileUtils.copyStream(inputStream, outputStream);
            inputStream.close();
            outputStream.flush();
            outputStream.close();
            error = null;
        } catch (FileNotFoundException e) {
            error = e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            error = e.getMessage();
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
        return error;
    }

    /**
     * Recursively mirrors sourceDirectory into targetDirectory. Nothing happens when the source is
     * not a directory, cannot be listed or is empty, so empty subfolders are not reproduced. Each
     * file goes through copyFile, whose result is not checked, so one failed file does not stop
     * the rest.
     */
    public static void copyDirectory(File sourceDirectory, File targetDirectory) {

        if (sourceDirectory.isDirectory()) {
            File[] subFiles = sourceDirectory.listFiles();
            if (null != subFiles) {
                if (subFiles.length > 0) {
                    if (!targetDirectory.exists()) {
                        boolean mkdirs = targetDirectory.mkdirs();
                        Log.d(TAG, "destination " + targetDirectory.getPath() + "  mkdirs = " + mkdirs);
                    }
                    if (subFiles != null) {
                        for (int i = 0; i < subFiles.length; i++) {
                            File sourceFile = subFiles[i];
                            // src rebuilds the entry's path from the parent path and the entry
                            // name, and dst puts the same name under the target.
                            File src = new File(sourceDirectory.getPath(), sourceFile.getName());
                            File dst = new File(targetDirectory.getPath(), sourceFile.getName());

                            if (sourceFile.isDirectory()) {
                                Log.d(TAG, "dir:" + src.getPath() + "  => " + dst.getPath());
                                copyDirectory(src, dst);
                            } else {
                                Log.d(TAG, "file:" + src.getPath() + "  => " + dst.getPath());
                                copyFile(src.getPath(), dst.getPath());
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * The timestamp text between "note" and ".json" comes from TimeUtils.formatTime applied to the
     * current clock.
     */
    public static String generateNoteFileName() {
        return "note" + TimeUtils.formatTime(System.currentTimeMillis()) + ".json";
    }


    /**
     * Returns the external files subfolder "assets" with a trailing separator, creating it when
     * absent. A failed mkdirs is only logged.
     */
    public static String getAssetsDir(Context context) {

        String rootPath = context.getExternalFilesDir("assets").getAbsolutePath() + File.separator;

        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            boolean mkdirs = rootFile.mkdirs();
            Log.d(TAG, "mkdir result = " + mkdirs + "   path = " + rootPath);
        }
        return rootPath;
    }

    /**
     * Both path builders rely on getNoteCacheDir ending in a slash, giving <cache>/note/note.json
     * and <cache>/note/note.zip.
     */
    public static String getNoteJsonPath(Context context) {
        return getNoteCacheDir(context) + "note.json";
    }

    public static String getNoteZipPath(Context context) {
        return getNoteCacheDir(context) + "note.zip";
    }

    public static String getNoteCacheDir(Context context) {

        // String concatenation uses the File's path text, and the result always ends in /note/.
        String rootPath = context.getExternalCacheDir() + "/note/";

        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            boolean mkdirs = rootFile.mkdirs();
            Log.d(TAG, "mkdir result = " + mkdirs + "   path = " + rootPath);
        }
        return rootPath;
    }

    /**
     * Returns the folder that holds note.db, first creating an empty note.db when it is missing. A
     * failed createNewFile surfaces as IOException.
     */
    public static String getDatabaseDir(Context context) throws IOException {
        File database = context.getDatabasePath("note.db");
        if (!database.exists()) {
            database.createNewFile();
        }
        return database.getParentFile().getAbsolutePath();
    }

    /**
     * This getter and the md and pdf getters return paths without a trailing separator, unlike
     * getAssetsDir, so callers must add one before a file name.
     */
    public static String getExternalFilesDir(Context context) {
        String rootPath = context.getExternalFilesDir(null).getAbsolutePath();
        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            boolean mkdirs = rootFile.mkdirs();
            Log.d(TAG, "mkdir result = " + mkdirs + "   path = " + rootPath);
        }
        return rootPath;
    }

    public static String getMdDir(Context context) {
        String rootPath = context.getExternalFilesDir("md").getAbsolutePath();
        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            boolean mkdirs = rootFile.mkdirs();
            Log.d(TAG, "mkdir result = " + mkdirs + "   path = " + rootPath);
        }
        return rootPath;
    }

    public static String getPdfDir(Context context) {
        String rootPath = context.getExternalFilesDir("pdf").getAbsolutePath();
        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            boolean mkdirs = rootFile.mkdirs();
            Log.d(TAG, "mkdir result = " + mkdirs + "   path = " + rootPath);
        }
        return rootPath;
    }

    /**
     * Returns the text after the last dot, so a.tar.gz gives gz. With no dot, lastIndexOf is -1
     * and substring(0) returns the whole name.
     */
    public static String getFileExtension(String fileName) {
        int point = fileName.lastIndexOf(".");
        return fileName.substring(point + 1);
    }

}
