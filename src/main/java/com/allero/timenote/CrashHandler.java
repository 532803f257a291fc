/*
 * Builds one text report from an uncaught throwable, hands it to CrashActivity in a fresh task and
 * kills the process. The report holds the full trace of the throwable, then the trace of each
 * cause in turn, all written to one in-memory buffer.
 */
package com.allero.timenote;

import android.content.Context;
import android.content.Intent;

import com.allero.timenote.activity.CrashActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Shows CrashActivity with the trace, then ends the process. It does not call the previous handler.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Context context;


    CrashHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        StringWriter stackTrace = new StringWriter();
        try {
            PrintWriter printWriter = new PrintWriter(stackTrace);
            // Writing to a StringWriter keeps the trace in memory, so it can be passed as an
            // intent extra.
            e.printStackTrace(printWriter);
            Throwable cause = e.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Also prints the trace to standard error, apart from the copy sent to the activity.
        e.printStackTrace();

        Intent intent = new Intent();
        intent.setClass(context, CrashActivity.class);
        // The context here is the application, and starting an activity from a non-activity
        // context needs NEW_TASK; CLEAR_TASK removes the crashed task's existing activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(CrashActivity.INTENT_KEY, stackTrace.toString());
        context.startActivity(intent);
        // Ending the process right after startActivity leaves only the new task.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
