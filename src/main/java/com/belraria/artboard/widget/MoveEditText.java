/*
 * Moves the text box with the finger and still lets the field handle the touch for focus and the
 * cursor, because the listener returns false. The colour is read from ShapeView.penColor once, at
 * construction, so later pen changes do not recolour it.
 */
package com.belraria.artboard.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.belraria.artboard.shape.ShapeView;

/**
 * A text on the board, written in the current pen colour, that follows the finger.
 */
public class MoveEditText extends AppCompatEditText {

    private float touchOffsetX, touchOffsetY;

    @SuppressLint("ClickableViewAccessibility")
    public MoveEditText(Context context) {
        super(context);
        setBackground(null);
        setTextColor(ShapeView.penColor);
        setHint("输入文字");
        setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Raw screen coordinates stay fixed while the view moves. With the view at x 100
                // and the finger at 150, the offset is -50, and a finger at 200 puts the view at
                // 150.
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
