/*
 * Passes swapped width and height to the horizontal bar's sizing code and rotates the canvas when
 * drawing, so the bar's length runs up the view. Touches are turned into progress directly from
 * their height in the view.
 */
package com.belraria.artboard.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar standing upright: the bottom is 0 and the top is the maximum.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The parent sees the height as its width, so the track length is the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 degrees after shifting by the height puts the bar's start at the bottom:
        // with height 300, x 0 lands at y 300.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
            // With max 100 and height 400, a touch at y 100 gives 100 - 25 = 75; touches beyond
            // the ends are clamped by setProgress.
            setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
            // Runs the size step again with the swapped sizes, which places the thumb for the new
            // progress.
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        return true;
    }
}
