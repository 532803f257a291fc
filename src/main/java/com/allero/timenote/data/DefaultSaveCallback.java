/*
 * Saves or clears the default background, which notes use when their category has no style of its
 * own. Clearing deletes back/def.jpg and nulls only the bitmap; alpha and toolbar values stay in
 * memory and in config, and the activity finishes at once. Otherwise the edited style replaces
 * defaultStyle, and DefaultSaveTask writes it in the background and then closes the editor.
 */
package com.allero.timenote.data;

import common.paper.style.Vertex;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.allero.timenote.R;
import com.allero.timenote.activity.PaperEditActivity;
import com.allero.timenote.util.FileUtils;

import java.io.File;

class DefaultSaveCallback implements PaperEditActivity.OnSaveListener {
    final PaperManager manager;
    final Context context;

    DefaultSaveCallback(PaperManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onSave(final PaperManager.PaperStyle style, final Activity activity) {
        if (style.bitmap == null) {
            new File(manager.joinPath(FileUtils.getExternalFilesDir(context), "/back/def.jpg")).delete();
            manager.defaultStyle.bitmap = null;
            Vertex.getInstance().saveStyle(manager.defaultStyle);
            Toast.makeText(activity, R.string.save_su_def, Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        manager.defaultStyle = style;
        Vertex.getInstance().saveStyle(manager.defaultStyle);

        AppSession.getInstance().executor.execute(new DefaultSaveTask(this, style, activity));

    }
}
