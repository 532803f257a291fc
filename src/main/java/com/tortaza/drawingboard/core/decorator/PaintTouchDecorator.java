/*
 * Turns touch events into calls on the element's PathRecorder. A down starts a new subpath, each
 * move extends it, and an up adds the last point and closes the final hit-test segment. Each
 * handled action calls operation.onChange after the recorder is updated.
 */
package com.tortaza.drawingboard.core.decorator;

import android.view.MotionEvent;

import com.tortaza.drawingboard.element.decorator.BaseDecorator;

public final class PaintTouchDecorator extends BaseDecorator {

    private final PaintElement paintElement;

    public PaintTouchDecorator(PaintElement paintElement) {
        super(paintElement);
        this.paintElement = paintElement;
    }

    @Override
    public boolean onTouch(MotionEvent event, Operation operation) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                paintElement.getRecorder().moveTo(event.getX(), event.getY());
                operation.onChange();
                return true;
            case MotionEvent.ACTION_MOVE:
                paintElement.getRecorder().lineToSegment(event.getX(), event.getY());
                operation.onChange();
                return true;
            case MotionEvent.ACTION_UP:
                paintElement.getRecorder().lineTo(event.getX(), event.getY());
                operation.onChange();
                // Only down and move return true; up, and any action not matched here, return
                // false.
                return false;
        }
        return false;
    }
}
