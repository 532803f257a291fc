/*
 * WebView used by the Markdown preview that, on API levels 21 and 22 only, is built on a context
 * carrying an empty Configuration, and whose single-argument constructor also swallows long
 * presses on those levels; on other levels it behaves as a plain WebView.
 */
package com.allero.timenote.wiget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(getFixedContext(context));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setLongClickable(true);
            // Returning true consumes the long press, so the WebView's own long-press handling
            // never starts.
            setOnLongClickListener(new OnLongClickListener() {
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }
    }

    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // An empty Configuration gives a context whose resources use default settings rather
            // than the caller's; every constructor routes its context through here.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }


    public MyWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }
}
