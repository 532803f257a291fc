/*
 * Handles RxJava error callbacks: it writes the throwable's message to both LogUtil and Logcat.
 * While BaseActivity.curActivity is not finishing, it also shows that message in a long toast and
 * prints the stack trace.
 */
package com.allero.timenote.error;

import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.LogUtil;

public class ErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        Activity activity = BaseActivity.curActivity;
        LogUtil.log("FailedConsumer", "thrown ====>" + throwable.getMessage());
        Log.e("FailedConsumer", String.valueOf(throwable.getMessage()));
        if (!activity.isFinishing()) {
            if (throwable != null) {
                Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_LONG).show();
                throwable.printStackTrace();
            }
        }
    }
}
