/*
 * Resizes the activity's content view to match the part of the window left visible, for example
 * when the soft keyboard opens or closes. attach builds an instance that stays reachable only
 * through the global-layout listener it registers. On each layout pass, the visible frame is
 * measured. The view is resized only when that height differs from the last one seen.
 */
package com.allero.timenote.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizer {

    /**
     * The first child of the activity's android.R.id.content frame, whose height is driven here.
     */
    private View contentView;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    public static void attach(Activity activity) {
        new KeyboardResizer(activity);
    }


    private KeyboardResizer(Activity activity) {
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Before Lollipop the height is the frame's bottom minus its top; from Lollipop on it is
        // the frame's bottom edge alone.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? (r.bottom - r.top) : r.bottom;
    }

    private void adjustContentHeight() {
        int visibleHeight = computeVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {//键盘高度变化时才重新设置contentView的高度
            int rootViewHeight = contentView.getRootView().getHeight();
            int keyboardHeight = rootViewHeight - visibleHeight;
            // This equals visibleHeight: with a root of 2000 px and visible 1200, the keyboard is
            // 800 and the height becomes 1200.
            contentLayoutParams.height = rootViewHeight - keyboardHeight;
            // requestLayout triggers another global layout, but the unchanged height then skips
            // this block.
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }
}
