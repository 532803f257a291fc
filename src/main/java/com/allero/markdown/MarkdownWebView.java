/*
 * A WebView whose five constructors all pass their context through getFixedContext. On API 21–22,
 * that method substitutes a context built from an empty Configuration, and on other versions it
 * returns the context unchanged. On those same versions, the one-argument constructor also
 * consumes long clicks, so the view's default long-press handling does not run.
 */
package com.allero.markdown;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class MarkdownWebView extends WebView {
    public MarkdownWebView(Context context) {
        super(getFixedContext(context));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setLongClickable(true);
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true marks the long click as handled.
                    return true;
                }
            });
        }
    }

    public MarkdownWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public MarkdownWebView(Context context, AttributeSet attrs, int defStyle) {
        super(getFixedContext(context), attrs, defStyle);
    }

    public MarkdownWebView(Context context, AttributeSet attrs,
                           int defStyle, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyle, defStyleRes);
    }

    public MarkdownWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyle, privateBrowsing);
    }

    /**
     * This is static because it runs as an argument to super, before the instance exists.
     */
    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return context.createConfigurationContext(new Configuration());
        return context;
    }
}
