/*
 * Posted to the UI thread by DefaultSaveTask after writing; shows the default-saved toast and
 * closes the editor.
 */
package com.allero.timenote.data;

import android.widget.Toast;

import com.allero.timenote.R;

class DefaultSaveDoneRunnable implements Runnable {
    final DefaultSaveTask task;

    DefaultSaveDoneRunnable(DefaultSaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, R.string.save_su_def, Toast.LENGTH_SHORT).show();
        task.activity.finish();
    }
}
