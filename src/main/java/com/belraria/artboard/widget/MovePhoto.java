/*
 * Moves the picture with the finger by keeping the distance between the view and the raw touch
 * point measured at DOWN. Returning false leaves the touch to the image view's own handling.
 */
package com.belraria.artboard.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture on the board that follows the finger; taps still reach its click listener.
 */
public class MovePhoto extends AppCompatImageView {

    private float touchOffsetX, touchOffsetY;

    @SuppressLint("ClickableViewAccessibility")
    public MovePhoto(Context context) {
        super(context);
        // FIT_CENTER scales the whole picture to fit inside the view's bounds without changing its
        // aspect ratio.
        setScaleType(ScaleType.FIT_CENTER);
        setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchOffsetX = getX() - event.getRawX();
                touchOffsetY = getY() - event.getRawY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                setX(event.getRawX() + touchOffsetX);
                setY(event.getRawY() + touchOffsetY);
            }
            return false;
        });
    }
}
