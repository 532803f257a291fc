/*
 * Turns the dialog's item index into a note screen for the task's activity and time: index 0 goes
 * to MarkDownActivity's creation method and index 1 to WordActivity's.
 */
package com.allero.timenote.activity;

import android.content.DialogInterface;

class TypeDialogClickListener implements DialogInterface.OnClickListener {
    final ShowTypeDialogTask task;

    TypeDialogClickListener(ShowTypeDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // i is the item's position in the array built in ShowTypeDialogTask; any other value does
        // nothing.
        if (i == 1) {
            WordActivity.startWordByCreate(task.activity, task.time);
        } else if (i == 0) {
            MarkDownActivity.createMarkdownNoteByTime(task.activity, task.time);
        }

    }
}
