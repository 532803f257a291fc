/*
 * Lets an activity export to a folder the user picks: selectFolder opens the system folder-tree
 * picker, and onActivityResult hands the returned Uri to onSelect, which passes it with the
 * subclass's getPath() to FileUtils.uploadToCloud. The activity then reports the outcome through
 * the ShareResultListener callbacks it implements itself.
 */
package com.allero.timenote.activity.share;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.allero.basework.BaseActivity;
import com.allero.timenote.util.FileUtils;

import java.io.File;

public abstract class BaseShareActivity extends BaseActivity implements
        ShareResultListener {
    public static final int SELECT_FILE_REQUEST_CODE = 2;
    public static final int SELECT_FOLDER_REQUEST_CODE = 1;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result goes to onFailed with code -1, whatever its request code.
        if (resultCode == RESULT_CANCELED) {
            onFailed(-1, "取消了选择路径");
            return;
        }
        // The folder branch calls onSelect first, then reports the absolute path built from the
        // picked Uri's path.
        if (requestCode == SELECT_FOLDER_REQUEST_CODE) {
            if (data != null) {
                onSelect(data.getData());
                File targetFile = new File(data.getData().getPath());
                onSuccess(targetFile.getAbsolutePath());
            }
        } else if (requestCode == SELECT_FILE_REQUEST_CODE) {
            onSuccess(data.getData().getPath());
        }
    }

    public abstract String getPath();

    /**
     * getPath() comes from the subclass and is read at result time, not when the picker was
     * opened.
     */
    public void onSelect(Uri binaryFile) {
        FileUtils.uploadToCloud(getApplicationContext(), getPath(), binaryFile);
    }

    public void selectFolder() {
        Toast.makeText(this, "选择导出的文件路径", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        startActivityForResult(intent, SELECT_FOLDER_REQUEST_CODE);
    }

    /**
     * Both callbacks do nothing by default, so a subclass overrides them to react.
     */
    @Override
    public void onSuccess(String path) {

    }

    @Override
    public void onFailed(int errCode, String errorString) {

    }
}
