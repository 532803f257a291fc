/*
 * Detects the soft keyboard opening and closing by watching the visible height of an activity's
 * window on every global layout pass. The constructor registers the layout listener, and attach
 * then sets the callback on that same instance. Each pass compares the visible frame height with
 * the last accepted height and reports the difference only when it exceeds 200 pixels.
 */
package com.allero.timenote.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {
    private KeyboardListener listener;
    private View decorView;
    /**
     * Zero means no baseline yet; it holds the height at the last reported change, not at the last
     * layout.
     */
    int lastHeight;

    public KeyboardHeightWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // 获取界面可视部分的高度
                int currentHeight = rect.height();
                System.out.println("" + currentHeight);
                // The first layout only records a baseline, so a keyboard already open at that
                // point is never reported.
                if (lastHeight == 0) {
                    lastHeight = currentHeight;
                    return;
                }

                if (lastHeight == currentHeight) {
                    return;
                }

                // Example: 1800 to 1000 reports opened(800). Drops or rises of 200 or less leave
                // lastHeight unchanged, so small steps add up until their sum passes 200.
                if (lastHeight - currentHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardOpened(lastHeight - currentHeight);
                    }
                    lastHeight = currentHeight;
                } else if (currentHeight - lastHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardClosed(currentHeight - lastHeight);
                    }
                    lastHeight = currentHeight;
                }

            }
        });
    }

    /**
     * The watcher is not returned; the registered layout listener is what keeps referring to it.
     */
    public static void attach(Activity activity, KeyboardListener listener) {
        new KeyboardHeightWatcher(activity).setListener(listener);
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * Both heights are positive differences in visible frame height, in pixels.
     */
    public interface KeyboardListener {
        public void onKeyboardOpened(int height);

        public void onKeyboardClosed(int height);
    }
}
