/*
 * Starts RecordActivity for a result, so the calling activity receives the outcome under the given
 * request code.
 */
package com.allero.timenote.io.launch;

import android.app.Activity;
import android.content.Intent;

import com.allero.timenote.activity.RecordActivity;

public class RecordLauncher extends Launcher {
    @Override
    public void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RecordActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


}
