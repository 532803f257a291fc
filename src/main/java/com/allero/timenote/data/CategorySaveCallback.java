/*
 * Saves or clears one category's background after it is edited. A null bitmap means the image was
 * removed. In that case the category's style and its alpha key are dropped, alpha.json is
 * rewritten, the category's jpg is deleted, and the activity finishes at once. Otherwise the new
 * style goes into the shared map right away, and CategorySaveTask writes the files on AppSession's
 * executor. That task finishes the activity later, from the UI thread.
 */
package com.allero.timenote.data;

import common.paper.style.Vertex;

import app.files.FileText;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.allero.timenote.R;
import com.allero.timenote.activity.PaperEditActivity;
import com.allero.timenote.util.FileUtils;

import java.io.File;

class CategorySaveCallback implements PaperEditActivity.OnSaveListener {
    final  PaperManager manager;
    final long categoryId;
     /**
      * Used to resolve the external files dir, both here and by CategorySaveTask.
      */
     final   Context context;

    CategorySaveCallback(PaperManager manager, long categoryId, Context context) {
        this.manager = manager;
        this.categoryId = categoryId;
        this.context = context;
    }

    @Override
    public void onSave(final PaperManager.PaperStyle style, final Activity activity) {
        if (style.bitmap == null) {
            manager.styles.remove(categoryId);
            // Only the bare id key is removed. The id's "$.toolbarAlpha$" and "$.toolbarMode$"
            // keys stay in config, and load skips them while no jpg exists for that id.
            manager.config.remove("" + categoryId);
            // Notes in this category now fall back to the default style, so that style is the one
            // handed to Vertex.
            Vertex.getInstance().saveStyle(manager.getDefaultStyle());

            FileText.writeText(manager.config.toString(), new File(manager.joinPath(FileUtils.getExternalFilesDir(context), "/back/alpha.json")));
            new File(FileUtils.getExternalFilesDir(context) + "/back/" + categoryId + ".jpg").delete();

            Toast.makeText(activity, R.string.save_su_ca, Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        if (manager.styles.containsKey(categoryId)) {
            PaperManager.PaperStyle tmpStyle = manager.styles.get(categoryId);
        }
        // Replaces any earlier style for this id, so the apply methods show the new look before
        // the file write ends.
        manager.styles.put(categoryId, style);

        Vertex.getInstance().saveStyle(style);

        AppSession.getInstance().executor.execute(new CategorySaveTask(this, style, style, activity));

    }
}
