/*
 * Records a freehand stroke and draws it with its own stroke Paint. Touch input reaches the
 * PathRecorder through the PaintTouchDecorator built here, while draw and containsPoint read that
 * same recorder. The set methods change only the Paint: its color, its stroke width or both.
 */
package com.tortaza.drawingboard.core.decorator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.tortaza.drawingboard.element.decorator.BaseDecorator;
import com.tortaza.drawingboard.element.decorator.Decoratable;
import com.tortaza.drawingboard.element.decorator.Interactive;
import com.tortaza.drawingboard.element.decorator.Transformable;

public final class PaintElement implements Decoratable, Interactive, Transformable {

    private final PathRecorder recorder;
    private final Paint paint;

    private final BaseDecorator decorator;

    public PaintElement() {
        this.recorder = new PathRecorder();
        this.paint = new Paint();
        // Stroke style draws the path as a line instead of filling the area it encloses.
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.decorator = new PaintTouchDecorator(this);
    }

    public PathRecorder getRecorder() {
        return recorder;
    }

    @Override
    public void draw(Canvas canvas) {
        recorder.draw(canvas, paint);
    }

    @Override
    public boolean containsPoint(float x, float y) {
        return recorder.hitTest(x, y);
    }

    @Override
    public BaseDecorator getDecorator() {
        return decorator;
    }

    @Override
    public void setMode(int mode) {
        paint.setColor(mode);
    }

    @Override
    public void setModeValue(int mode, float value) {
        paint.setColor(mode);
        paint.setStrokeWidth(value);
    }

    @Override
    public void setScale(float scale) {
        // Scale is applied as the stroke width, replacing any width set by setModeValue.
        paint.setStrokeWidth(scale);
    }

}
