/*
 * Writes a category's edited background to disk off the UI thread. The bitmap goes to
 * back/<id>.jpg, and the alpha and toolbar values are put into the shared config JSON, which is
 * then written whole to back/alpha.json. Each step catches its own exception and only prints it,
 * so a failing image write still lets the config be saved. It always ends by posting
 * CategorySaveDoneRunnable to the activity's UI thread, which closes the editor.
 */
package com.allero.timenote.data;

import android.app.Activity;

import com.allero.basework.util.BitmapUtil;
import com.allero.timenote.util.FileUtils;

import java.io.File;

import org.json.JSONException;

import app.files.FileText;

class CategorySaveTask implements Runnable {

    final CategorySaveCallback callback;
    final PaperManager.PaperStyle bitmapStyle;
    final PaperManager.PaperStyle style;
    final Activity activity;

    CategorySaveTask(CategorySaveCallback callback, PaperManager.PaperStyle bitmapStyle, PaperManager.PaperStyle style, Activity activity) {
        this.callback = callback;
        this.bitmapStyle = bitmapStyle;
        this.style = style;
        this.activity = activity;

    }

    @Override
    public void run() {
        try {
            if (!new File(FileUtils.getExternalFilesDir(callback.context) + "/back/" + callback.categoryId + ".jpg").exists()) {
                new File(FileUtils.getExternalFilesDir(callback.context) + "/back/" + callback.categoryId + ".jpg").createNewFile();
            }
            // The jpg file already exists from the step above, even when no bitmap is written into
            // it.
            if (bitmapStyle != null && bitmapStyle.bitmap != null)
                BitmapUtil.saveBitmap(bitmapStyle.bitmap, FileUtils.getExternalFilesDir(callback.context) + "/back/" + callback.categoryId + ".jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Category 42 yields keys "42", "42$.toolbarAlpha$" and "42$.toolbarMode$", the same
            // forms that PaperManager.load parses back.
            callback.manager.config.put("" + callback.categoryId, style.alpha);
            callback.manager.config.put(callback.categoryId + "$.toolbarAlpha$", style.toolbarAlpha);
            callback.manager.config.put(callback.categoryId + "$.toolbarMode$", style.toolbarMode);
            // The whole config is written, including the default's keys and other categories'
            // keys, replacing the file.
            FileText.writeText(callback.manager.config.toString(), new File(callback.manager.joinPath(FileUtils.getExternalFilesDir(callback.context), "/back/alpha.json")));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new CategorySaveDoneRunnable(this));
    }
}
