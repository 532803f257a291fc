/*
 * Runs two document-picker flows for an activity, each with its own listener. saveToFolder opens a
 * folder-tree picker and later passes the chosen Uri with a stored path to
 * FileUtils.uploadToCloud. selectFileFromFolder opens a picker for zip files and copies the chosen
 * file to a stored target path. Each starter saves its listener and path in fields before
 * launching, and onActivityResult reads them back by request code. A second call of the same flow
 * before its result arrives therefore replaces the first call's listener and path.
 */
package com.allero.timenote.activity.share;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.allero.basework.BaseActivity;
import com.allero.timenote.util.FileUtils;

import java.io.File;

public abstract class BaseShareV2Activity extends BaseActivity {
    public static final String TAG = BaseShareV2Activity.class.getSimpleName();
    public static final int SAVE_TO_FOLDER_REQUEST_CODE = 1;
    public static final int SELECT_FILE_REQUEST_CODE = 2;
    /**
     * Set by saveToFolder and read only when the SAVE_TO_FOLDER_REQUEST_CODE result arrives.
     */
    private ShareResultListener mOnSelectFolderSaveListener;
    /**
     * Set by selectFileFromFolder and read only when the SELECT_FILE_REQUEST_CODE result arrives.
     */
    private ShareResultListener mOnSelectFileListener;
    private String saveToFolderPath;
    private String mSelectFileTargetPath;

    /**
     * The source Uri is the third argument and the target path the second, the reverse of this
     * method's order.
     */
    public void copy(Uri from, String to) {
        FileUtils.uploadToCloud(getApplicationContext(), to, from);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On a cancel, only the listener of the matching flow is told, with code -1, and a null
        // listener is skipped.
        if (resultCode == RESULT_CANCELED) {
            if (SAVE_TO_FOLDER_REQUEST_CODE == requestCode) {
                if (mOnSelectFolderSaveListener != null) {
                    mOnSelectFolderSaveListener.onFailed(-1, "取消了选择路径");
                }
            }
            if (SELECT_FILE_REQUEST_CODE == requestCode) {
                if (mOnSelectFileListener != null) {
                    mOnSelectFileListener.onFailed(-1, "取消了选择路径");
                }
            }
            return;
        }
        // The picked tree Uri is the source and saveToFolderPath the target; the listener then
        // receives the Uri's path string, not saveToFolderPath.
        if (requestCode == SAVE_TO_FOLDER_REQUEST_CODE) {
            if (data != null) {
                copy(data.getData(), saveToFolderPath);
                File targetFile = new File(data.getData().getPath());
                if (mOnSelectFolderSaveListener != null) {
                    mOnSelectFolderSaveListener.onSuccess(data.getData().getPath());
                }
            }
        } else if (requestCode == SELECT_FILE_REQUEST_CODE) {
            Log.d(TAG, "SELECT_FILE_REQUEST_CODE path = " + mSelectFileTargetPath);
            if (data != null) {
                // A failed copy is logged and reported to the listener through onFailed.
                try {
                    FileUtils.copyUriToFile(getApplicationContext(), mSelectFileTargetPath,
                            data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mOnSelectFileListener != null) {
                        mOnSelectFileListener.onFailed(-1, e.getMessage());
                    }
                    return;
                }
                // Success reports the picked document's Uri path, not mSelectFileTargetPath where
                // the copy went.
                File targetFile = new File(data.getData().getPath());
                if (mOnSelectFileListener != null) {
                    mOnSelectFileListener.onSuccess(targetFile.getPath());
                }
            }
        }
    }

    /**
     * The listener and path must be stored before the picker starts, because the result callback
     * reads them later.
     */
    public void saveToFolder(String saveToFolderPath, ShareResultListener onSelectFolderSaveListener) {
        this.mOnSelectFolderSaveListener = onSelectFolderSaveListener;
        this.saveToFolderPath = saveToFolderPath;
        Toast.makeText(this, "选择导出的文件路径", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        startActivityForResult(intent, SAVE_TO_FOLDER_REQUEST_CODE);
    }

    public void selectFileFromFolder(String path, ShareResultListener resultListener) {
        this.mOnSelectFileListener = resultListener;
        this.mSelectFileTargetPath = path;
        Toast.makeText(this, "选择文件", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // Only zip documents are offered in the picker.
        intent.setType("application/zip");
        startActivityForResult(intent, SELECT_FILE_REQUEST_CODE);
    }
}
