/*
 * Draws a selection frame with three round handles over a MatrixRect and turns single-finger
 * gestures into edits of that rect. draw maps the handle points through the rect's matrix and
 * paints circles and icon bitmaps in screen space. onTouch picks a gesture mode on ACTION_DOWN.
 * ACTION_MOVE then edits the matrix and size in the rect's RectState and calls operation.onChange,
 * and ACTION_UP removes or resets the element. Touch state persists between events, so it relies
 * on events arriving in down, move, up order.
 */
package com.tortaza.drawingboard.core.decorator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.tortaza.drawingboard.element.decorator.BaseDecorator;

/**
 * Draws the frame and the close, rotate and scale handles around a MatrixRect and turns touches
 * on them into edits of the rect's matrix and size. The rect is centred on its local origin, so
 * the handle points are (w/2, -h/2), (0, -h/2) and (w/2, h/2) before mapping.
 */
final class RectDecorator extends BaseDecorator {

    /**
     * The wrapped element, whose RectState matrix and size are read by draw and changed by
     * onTouch.
     */
    private final MatrixRect rectElement;
    /**
     * Last accepted touch point in screen coordinates, used as the reference for the next move
     * step.
     */
    private float downX;
    private float downY;
    /**
     * Gesture chosen on ACTION_DOWN: 0 none, 1 scale, 2 close, 3 move, 4 rotate; it stays set
     * until the next down.
     */
    private int mode;

    /**
     * Translucent stroke for the frame; it is drawn under the rect's matrix, so its width scales
     * with the element.
     */
    private Paint strokePaint = new Paint();
    private Paint closePaint = new Paint();
    private Paint scalePaint = new Paint();
    private Paint rotatePaint = new Paint();

    public RectDecorator(MatrixRect rectElement) {
        super(rectElement);
        this.rectElement = rectElement;

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAlpha(0x78);
        strokePaint.setStrokeWidth(5f);

        closePaint.setStyle(Paint.Style.FILL);
        closePaint.setColor(Color.WHITE);
        closePaint.setAntiAlias(true);
        closePaint.setShadowLayer(5, 0, 3, Color.GRAY);

        scalePaint.setStyle(Paint.Style.FILL);
        scalePaint.setColor(Color.WHITE);
        scalePaint.setAntiAlias(true);
        scalePaint.setShadowLayer(5, 0, 3, Color.GRAY);

        rotatePaint.setStyle(Paint.Style.FILL);
        rotatePaint.setColor(Color.WHITE);
        rotatePaint.setAntiAlias(true);
        rotatePaint.setShadowLayer(5, 0, 3, Color.GRAY);
    }

    /**
     * Maps the local top-right corner to screen space and tests whether the touch is within the
     * 35-pixel handle radius, comparing squared distances against 1225 to avoid a square root.
     */
    private boolean isInCloseArea(float x, float y){
        RectState rect = rectElement.getRect();
        float[] center = {
                rect.getWidth() / 2f,
                -rect.getHeight()  / 2f
        };
        rect.getMatrix().mapPoints(center);
        return ((center[0] - x) * (center[0] - x)) + ((center[1] - y) * (center[1] - y)) <= 35 * 35;

    }

    /**
     * Same radius test around the midpoint of the top edge.
     */
    private boolean isInRotateArea(float x ,float y){
        RectState rect = rectElement.getRect();
        float[] center = {
                0f,
                -rect.getHeight()  / 2f
        };
        rect.getMatrix().mapPoints(center);
        return ((center[0] - x) * (center[0] - x)) + ((center[1] - y) * (center[1] - y)) <= 35 * 35;
    }

    /**
     * Same radius test around the local bottom-right corner.
     */
    private boolean isInScaleArea(float x ,float y){
        RectState rect = rectElement.getRect();
        float[] center = {
                rect.getWidth() / 2f,
                rect.getHeight()  / 2f
        };
        rect.getMatrix().mapPoints(center);
        return ((center[0] - x) * (center[0] - x)) + ((center[1] - y) * (center[1] - y)) <= 35 * 35;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        // The base decoration is drawn first, so the frame and handles sit on top of it.
        super.draw(canvas);
        Matrix matrix = rectElement.getRect().getMatrix();

        int sc = canvas.save();
        // Concatenating the matrix lets the frame be drawn in local coordinates centred on the
        // origin, so it follows the element's rotation and scale.
        canvas.concat(matrix);
        try {
            RectState rect = rectElement.getRect();
            canvas.drawRect(-rect.getWidth() / 2f, -rect.getHeight() / 2f,
                    rect.getWidth() / 2f, rect.getHeight() / 2f, strokePaint);
        }finally {
            // Restoring in finally returns the canvas to its prior state even if drawing throws,
            // so the handles below are not transformed.
            canvas.restoreToCount(sc);
        }

        RectState rect = rectElement.getRect();

        float[] closeXy = {
                rect.getWidth() / 2f,
                -rect.getHeight() / 2f,

                0,
                -rect.getHeight() / 2f,

                rect.getWidth() / 2f,
                rect.getHeight() / 2f
        };

        // All three handle points are mapped in one call; the circles are then drawn in screen
        // space, so they stay round with a fixed 35-pixel radius at any scale.
        rect.getMatrix().mapPoints(closeXy);

        // 绘制关闭按钮
        rectElement.getBoard().setLayerType(View.LAYER_TYPE_SOFTWARE, closePaint);
        canvas.drawCircle(closeXy[0], closeXy[1], 35, closePaint);

        // 绘制旋转按钮
        rectElement.getBoard().setLayerType(View.LAYER_TYPE_SOFTWARE, rotatePaint);
        canvas.drawCircle(closeXy[2], closeXy[3], 35, rotatePaint);

        //绘制缩放按钮
        rectElement.getBoard().setLayerType(View.LAYER_TYPE_SOFTWARE, scalePaint);
        canvas.drawCircle(closeXy[4], closeXy[5], 35, scalePaint);

        // Icons are drawn after all circles so no circle covers an icon.
        drawClose(closeXy[0], closeXy[1], canvas);
        drawRotate(closeXy[2], closeXy[3], canvas);
        drawScale(closeXy[4], closeXy[5], canvas);


    }


    @Override
    public boolean onTouch(@NonNull MotionEvent event, @NonNull Operation operation) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN :
                downX = event.getX();
                downY = event.getY();

                // The order of checks decides overlapping areas: scale wins over close, close over
                // rotate, and any handle over the rect body.
                if(isInScaleArea(downX, downY)){
                    mode = 1;
                } else if(isInCloseArea(downX, downY)){
                    mode = 2;
                } else if(isInRotateArea(downX, downY)){
                    mode = 4;
                } else if(rectElement.containsPoint(downX, downY)){
                    mode = 3;
                } else {
                    mode = 0;
                }

                return true;
            case MotionEvent.ACTION_MOVE :
                float moveX = event.getX();
                float moveY = event.getY();

                // Jitter filter: downX/downY are not updated here, so small moves add up. A press
                // at (100,100) ignores (110,108), then handles (116,100) as one 16-pixel step.
                if(Math.abs(moveX - downX) < 15 && Math.abs(moveY - downY) < 15){
                    return true;
                }

                if(mode == 1){
                    // The inverse matrix turns both screen points into rect-local coordinates, so
                    // the delta is measured along the rect's own axes whatever its rotation or
                    // scale.
                    Matrix matrix = new Matrix();
                    rectElement.getRect().getMatrix().invert(matrix);
                    float[] downXY = new float[]{this.downX, this.downY};
                    float[] moveXY = new float[]{moveX, moveY};
                    matrix.mapPoints(downXY);
                    matrix.mapPoints(moveXY);
                    float dx = (moveXY[0] - downXY[0]);
                    float dy = (moveXY[1] - downXY[1]);
                    float newWidth = rectElement.getRect().getWidth() + dx;
                    float newHeight = rectElement.getRect().getHeight() + dy;
                    // Shifting the centre by half the growth keeps the opposite corner fixed. With
                    // width 100 and dx 20, the left edge was at -50 and is now at 10 - 60 = -50.
                    rectElement.getRect().getMatrix().preTranslate(dx / 2, dy / 2);
                    rectElement.getRect().setWidth(newWidth);
                    rectElement.getRect().setHeight(newHeight);
                    downX = moveX;
                    downY = moveY;
                    operation.onChange();
                    return true;
                } else if(mode == 2){

                    // Dragging off the close handle does not cancel it; release anywhere still
                    // removes the element.
                    downX = moveX;
                    downY = moveY;
                    return true;
                } else if(mode == 3){
                    float dx = moveX - downX;
                    float dy = moveY - downY;
                    // postTranslate applies the screen-space delta after the existing transform,
                    // so the element follows the finger regardless of rotation.
                    rectElement.getRect().getMatrix().postTranslate(dx, dy);
                    downX = moveX;
                    downY = moveY;
                    operation.onChange();
                    return true;
                } else if(mode == 4){

                    float[] center = {0f, 0f};
                    rectElement.getRect().getMatrix().mapPoints(center);
                    // With x passed first, atan2 measures the angle from the +y axis, which runs
                    // opposite to the usual angle from the +x axis.
                    float downAngle = (float) Math.atan2(downX - center[0], downY - center[1]);
                    float moveAngle = (float) Math.atan2(moveX - center[0], moveY - center[1]);

                    float dAngle = (float) Math.toDegrees(moveAngle - downAngle);

                    // Negating the delta undoes that reversed sense, so the rect turns with the
                    // finger about its mapped centre.
                    rectElement.getRect().getMatrix().postRotate(-dAngle, center[0], center[1]);
                    downX = moveX;
                    downY = moveY;
                    operation.onChange();
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP :
                if(mode == 2){
                    operation.remove();
                    return true;
                } else if(mode == 0){
                    // Returning false leaves a gesture that started outside the rect and its
                    // handles unclaimed.
                    return false;
                } else {
                    rectElement.reset();
                    return true;
                }
        }

        // Reached for moves with mode 0 and for actions other than down, move and up, such as
        // cancel.
        return super.onTouch(event, operation);
    }

    // 绘制删除按钮
    public final void drawClose(float x, float y, @NonNull Canvas canvas){
        Rect srcRect = new Rect(0, 0, rectElement.getBoard().getCloseBmp().getWidth(), rectElement.getBoard().getCloseBmp().getHeight());
        // Side of the icon square: a square inscribed in the 35-radius circle has a side of about
        // 49.5, and 5 is taken off as a margin, giving about 44.5; dst truncates the edges to
        // whole pixels.
        float width = (float)Math.sqrt(2f) * 35 - (float)5;
        Rect dst = new Rect( (int)(x-(width / 2)), (int)(y-(width / 2)), (int)(x+width/2), (int)(y+width/2));
        canvas.drawBitmap(rectElement.getBoard().getCloseBmp(), srcRect, dst, null);
    }

    // 绘制旋转按钮
    public final void drawRotate(float x, float y, @NonNull Canvas canvas){
        Rect srcRect = new Rect(0, 0, rectElement.getBoard().getRotateBmp().getWidth(), rectElement.getBoard().getRotateBmp().getHeight());
        float width = (float)Math.sqrt(2f) * 35 - (float)5;
        Rect dst = new Rect( (int)(x-(width / 2)), (int)(y-(width / 2)), (int)(x+width/2), (int)(y+width/2));
        canvas.drawBitmap(rectElement.getBoard().getRotateBmp(), srcRect, dst, null);
    }

    // 绘制缩放按钮
    public final void drawScale(float x, float y, @NonNull Canvas canvas){
        Rect srcRect = new Rect(0, 0, rectElement.getBoard().getScaleBmp().getWidth(), rectElement.getBoard().getScaleBmp().getHeight());
        float width = (float)Math.sqrt(2f) * 35 - (float)5;
        Rect dst = new Rect( (int)(x-(width / 2)), (int)(y-(width / 2)), (int)(x+width/2), (int)(y+width/2));
        // 旋转90度
        canvas.save();
        // The scale bitmap is turned 90 degrees about the handle centre; save and restore keep
        // this rotation from affecting later drawing.
        canvas.rotate(90, x, y);
        canvas.drawBitmap(rectElement.getBoard().getScaleBmp(), srcRect, dst, null);
        canvas.restore();
    }
}
