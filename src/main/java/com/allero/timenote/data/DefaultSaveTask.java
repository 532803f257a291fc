/*
 * Writes the default background to disk off the UI thread. It follows the category task, but uses
 * the fixed file back/def.jpg and the key prefix "def". The image comes from manager.defaultStyle,
 * which DefaultSaveCallback set to this same style just before queueing; the alpha values come
 * from the task's own style. Each step catches its own exception, so the config is still written
 * and the activity still closed if the image fails.
 */
package com.allero.timenote.data;

import android.app.Activity;
import android.util.Log;

import com.allero.basework.util.BitmapUtil;
import com.allero.timenote.util.FileUtils;

import java.io.File;

import org.json.JSONException;

import app.files.FileText;

class DefaultSaveTask implements Runnable {
    final DefaultSaveCallback callback;
    final  PaperManager.PaperStyle style;
    final    Activity activity;

    DefaultSaveTask(DefaultSaveCallback callback, PaperManager.PaperStyle style, Activity activity) {
        this.callback = callback;
        this.style = style;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {

            if (!new File(callback.manager.joinPath(FileUtils.getExternalFilesDir(callback.context), "/back/def.jpg")).exists()) {
                new File(callback.manager.joinPath(FileUtils.getExternalFilesDir(callback.context), "/back/def.jpg")).createNewFile();
            }

            // Reads the bitmap through the manager, so a later change to defaultStyle before this
            // runs would be the one written.
            BitmapUtil.saveBitmap(callback.manager.defaultStyle.bitmap, callback.manager.joinPath(FileUtils.getExternalFilesDir(callback.context), "/back/def.jpg"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // "def", "def$.toolbarAlpha$" and "def$.toolbarMode$" are matched exactly by load,
            // before it tries to parse any key as a category id.
            callback.manager.config.put("def", style.alpha);
            callback.manager.config.put("def" + "$.toolbarAlpha$", style.toolbarAlpha);
            callback.manager.config.put("def" + "$.toolbarMode$", style.toolbarMode);
            Log.i("PaperManager", callback.manager.config.toString());
            FileText.writeText(callback.manager.config.toString(), new File(callback.manager.joinPath(FileUtils.getExternalFilesDir(callback.context), "/back/alpha.json")));
        } catch (JSONException e) {
            // Logged on failure as well, showing which keys were put before the exception.
            Log.i("PaperManager", callback.manager.config.toString());
            e.printStackTrace();
        }
        activity.runOnUiThread(new DefaultSaveDoneRunnable(this));
    }
}
