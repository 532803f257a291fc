/*
 * Starts activities outside the current screen: the charge page, the system folder picker, and the
 * document picker, whose result returns to a fragment.
 */
package com.allero.timenote.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.fragment.app.Fragment;

import com.allero.timenote.NoteApp;
import com.allero.timenote.business.charge.ChargeActivity;

/**
 * Intent的辅助类
 */
public final class IntentHelper {

    public final static IntentHelper instance = new IntentHelper();

    private IntentHelper() {
    }

    /**
     * 去充值
     */
    public final static void openChargePage(Activity activity) {
        Intent intent = new Intent(activity, ChargeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开文件夹选择器
     */
    public final void openFolderChooser(Context context, Uri uri) {
        // Opens the Storage Access Framework tree picker; EXTRA_INITIAL_URI hints at the folder it
        // starts in.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        context.startActivity(Intent.createChooser(intent, "Open folder"));
    }

    /**
     * 选择文件
     */
    public final void pickFile(Fragment fragment, String fileMime, Uri uri, int requestCode) {
        // Marks the jump as internal to the app before leaving it for the picker.
        NoteApp.instance.setAppInnerJump(true);
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType(fileMime);
        // CATEGORY_OPENABLE limits the choices to documents that can be opened as streams. The
        // result arrives in the fragment's onActivityResult with requestCode.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, requestCode);
    }
}
