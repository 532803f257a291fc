/*
 * Copies the content behind a content Uri into a file, named after the document, inside the
 * directory given at construction. save runs the whole job on AppSession's shared executor and
 * reports the outcome through Callback: onSuccess with the written file, or onError with a
 * message. The steps run in this order: argument checks, a name lookup through DocumentFile,
 * recreating the target file, a writability check, and then a buffered stream copy.
 */
package com.allero.timenote.io;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.allero.timenote.data.AppSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.documentfile.provider.DocumentFile;

public class UriCopier {


    public static final String TAG = "O000O0O00OO0O0OOO0O";
    private Uri uri;
    /**
     * save strips one trailing slash from path, and the change stays in place for later calls.
     */
    private String path;

    public interface Callback {

        void onSuccess(File file);

        void onError(String error);
    }


    public UriCopier(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public void save(ContentResolver contentResolver, Context context, Callback callback) {
        AppSession.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                if (context == null || contentResolver == null || uri == null) {
                    callback.onError("\u53c2\u6570\u9519\u8bef");
                    return;
                }
                DocumentFile fileInfo = DocumentFile.fromSingleUri(context, uri);
                if (fileInfo == null) {
                    callback.onError("\u83b7\u53d6\u6587\u4ef6\u4fe1\u606f\u5931\u8d25");
                    return;
                }
                if (path.endsWith("/")) {
                    path = path.substring(0, path.length() - 1);
                }
                // Only the last path segment of the display name is kept, and names that are
                // empty, "." or ".." are rejected, so the file lands directly inside path.
                String fileName = new File(String.valueOf(fileInfo.getName())).getName();
                if (fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) {
                    callback.onError("\u83b7\u53d6\u6587\u4ef6\u4fe1\u606f\u5931\u8d25");
                    return;
                }
                File file = new File(path + "/" + fileName);
                try {

                    // An existing file with the same name is deleted and created again.
                    if (file.exists()) {
                        file.delete();
                    }

                    if (file.getParentFile() != null && file.getParentFile().exists()) {
                        boolean suc = file.createNewFile();
                        Log.d(TAG, "parent not null create = " + suc);
                    } else {
                        // Missing parent folders are created before the file.
                        boolean mkdirs = file.getParentFile().mkdirs();
                        boolean suc = file.createNewFile();
                        Log.d(TAG, "parent  null create = " + suc + "   mkdirs " + mkdirs);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                    return;
                }
                if (!file.canWrite()) {
                    callback.onError("\u76ee\u6807\u6587\u4ef6\u4e0d\u53ef\u5199");
                    return;
                }
                // Both streams are closed when the block ends, including on the early return for a
                // null input stream. In that case the output file has already been opened and
                // stays empty.
                try (
                        InputStream inputStream = contentResolver.openInputStream(uri);
                        OutputStream outputStream = new FileOutputStream(file);
                ) {
                    byte[] buffer = new byte[1024];
                    if (inputStream == null) {
                        callback.onError("\u8bfb\u53d6\u5931\u8d25");
                        return;
                    }
                    int len = 0;
                    // Copies in 1024-byte chunks until read returns -1.
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    callback.onSuccess(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                }
            }
        });


    }


}
