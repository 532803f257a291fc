/*
 * Posted to the UI thread by CategorySaveTask once the files are written; shows the category-saved
 * toast and closes the editor.
 */
package com.allero.timenote.data;

import android.widget.Toast;

import com.allero.timenote.R;

class CategorySaveDoneRunnable implements Runnable {
    final CategorySaveTask task;

    CategorySaveDoneRunnable(CategorySaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, R.string.save_su_ca, Toast.LENGTH_SHORT).show();
        task.activity.finish();
    }
}
