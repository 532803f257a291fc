/*
 * Runnable that, when run, shows a titled dialog with two items, the first naming Markdown. It
 * passes itself to TypeDialogClickListener, which reads the stored activity and time once an item
 * is picked. Because it builds a dialog, it has to run on the UI thread.
 */
package com.allero.timenote.activity;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

final class ShowTypeDialogTask implements Runnable {
    final Activity activity;
    final long time;

    ShowTypeDialogTask(Activity activity, long time) {
        this.activity = activity;
        this.time = time;
    }


    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("请选择类型");
        builder.setItems(new String[]{"Markdown超级日记", "纯文本日记"}, new TypeDialogClickListener(this));
        builder.show();
    }
}
