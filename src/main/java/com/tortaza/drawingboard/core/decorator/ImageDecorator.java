/*
 * Draws a translucent border around a bitmap element, plus three round handles at its top-right
 * (close), top-middle (rotate) and bottom-right (scale) corners, and turns touch gestures into
 * changes of that element's matrix. On ACTION_DOWN, onTouch stores in mode which handle or the
 * body was hit. Each later ACTION_MOVE past a 5 px threshold scales, moves or rotates the matrix
 * in place and then calls operation.onChange. ACTION_UP either removes the element through the
 * operation or commits it. Drawing and hit tests map the same bitmap-space points through the
 * element matrix, so the handles follow every transform.
 */
package com.tortaza.drawingboard.core.decorator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.tortaza.drawingboard.element.decorator.BaseDecorator;

public final class ImageDecorator extends BaseDecorator {

    /**
     * The bitmap element whose matrix is read and changed here; it is the same object handed to
     * the base class.
     */
    private final BitmapElement element;

    private Paint borderPaint, closePaint, rotatePaint, scalePaint;

    /**
     * Previous touch point in view coordinates, updated after each handled move so that each move
     * applies only the change since the last one.
     */
    private float lastX, lastY;
    // 操作模式, 0不能操作，1缩放   2销毁 3移动  4旋转
    private int mode;

    public ImageDecorator(BitmapElement imgElement){
        super(imgElement);
        element = imgElement;
        borderPaint = new Paint();
        closePaint = new Paint();
        rotatePaint = new Paint();
        scalePaint = new Paint();

        // The border keeps the default color at alpha 120 and is stroked 5 px wide, so it outlines
        // the image without covering it.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAlpha(120);
        borderPaint.setStrokeWidth(5);

        closePaint.setStyle(Paint.Style.FILL);
        closePaint.setColor(Color.WHITE);
        closePaint.setAntiAlias(true);
        // A grey shadow with blur 5, offset 3 px downward, lifts the white handle circles off the
        // image.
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
     * Hit test for the close handle: the bitmap's top-right corner is mapped to view space and
     * squared distances are compared against 35², so no square root is needed. Example: handle at
     * (100,0) and touch at (120,20) gives 400+400=800 ≤ 1225, which is a hit.
     */
    private boolean isOverClose(float x, float y){
        float[] position = new float[]{element.getBitmap().getWidth(), 0};
        element.getMatrix().mapPoints(position);
        return ((position[0] - x) * (position[0] - x) + (position[1] - y) * (position[1] - y)) <= 35f * 35f;
    }

    /**
     * The same squared-distance test, centered on the mapped middle of the top edge.
     */
    private boolean isOverRotate(float x, float y){
        float[] position = new float[]{element.getBitmap().getWidth() /2f, 0};
        element.getMatrix().mapPoints(position);
        return ((position[0] - x) * (position[0] - x) + (position[1] - y) * (position[1] - y)) <= 35f * 35f;
    }

    /**
     * The same test, centered on the mapped bottom-right corner.
     */
    private boolean isOverScale(float x, float y){
        float[] position = new float[]{element.getBitmap().getWidth(), element.getBitmap().getHeight()};
        element.getMatrix().mapPoints(position);
        return ((position[0] - x) * (position[0] - x) + (position[1] - y) * (position[1] - y)) <= 35f * 35f;
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = element.getBitmap();

        Matrix matrix = element.getMatrix();

        // Concatenating the matrix draws the border in bitmap space, so it scales and rotates with
        // the image; restoreToCount in finally undoes the transform even if drawing throws.
        int count = canvas.save();
        canvas.concat(matrix);
        try{
            canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), borderPaint);
        }finally {
            canvas.restoreToCount(count);
        }

        // The three handle centers are stored as x,y pairs in bitmap space and mapped in one call;
        // they match the points the hit tests use.
        float[] position = new float[]{
                bitmap.getWidth(), 0,
                bitmap.getWidth()/2f, 0,
                bitmap.getWidth(), bitmap.getHeight()};
        element.getMatrix().mapPoints(position);

        // Before each circle is drawn, the board view is switched to a software layer with that
        // circle's paint.
        element.getPaintingBoard().setLayerType(View.LAYER_TYPE_SOFTWARE, closePaint);
        canvas.drawCircle(position[0], position[1], 35f, closePaint);
        element.getPaintingBoard().setLayerType(View.LAYER_TYPE_SOFTWARE, rotatePaint);
        canvas.drawCircle(position[2], position[3], 35f, rotatePaint);
        element.getPaintingBoard().setLayerType(View.LAYER_TYPE_SOFTWARE, scalePaint);
        canvas.drawCircle(position[4], position[5], 35f, scalePaint);


        // The icons are drawn after the circles so they sit on top of them.
        drawClose(position[0], position[1], canvas);
        drawRotate(position[2], position[3], canvas);
        drawScale(position[4], position[5], canvas);

    }

   // (x,y)关闭按钮的中心坐标 canvas
    public final void drawClose(float x, float y, Canvas canvas) {
        // The whole close icon bitmap is scaled into a square centered on (x, y).
        Rect src = new Rect(0, 0, element.getPaintingBoard().getCloseBmp().getWidth(), element.getPaintingBoard().getCloseBmp().getHeight());
        // 图标边长为半径35的圆的内接正方形边长减去内边距5
        float radius = (float) Math.sqrt(2) * 35  - 5;
        // The side works out to about 44.5, so for a center at (100,50) the int-truncated dst
        // becomes (77,27,122,72).
        Rect dst = new Rect((int) (x - radius / 2), (int) (y - radius / 2), (int) (x + radius / 2), (int) (y + radius / 2));
        canvas.drawBitmap(element.getPaintingBoard().getCloseBmp(), src, dst, null);
    }


    // (x,y)旋转按钮的中心坐标 canvas
    // 规则跟上面的 关闭按钮绘制是一样的
    public final void drawRotate(float x, float y, Canvas canvas) {
        Rect src = new Rect(0, 0, element.getPaintingBoard().getRotateBmp().getWidth(), element.getPaintingBoard().getRotateBmp().getHeight());
        float radius = (float) Math.sqrt(2) * 35 - 5;
        Rect dst = new Rect((int) (x - radius / 2), (int) (y - radius / 2), (int) (x + radius / 2), (int) (y + radius / 2));
        canvas.drawBitmap(element.getPaintingBoard().getRotateBmp(), src, dst, null);
    }

    // (x,y)缩放按钮的中心坐标 canvas
    // 规则跟上面的 关闭按钮绘制是一样的
    public final void drawScale(float x, float y, Canvas canvas) {
        Rect src = new Rect(0, 0, element.getPaintingBoard().getScaleBmp().getWidth(), element.getPaintingBoard().getScaleBmp().getHeight());
        float radius = (float) Math.sqrt(2) * 35 - 5;
        Rect dst = new Rect((int) (x - radius / 2), (int) (y - radius / 2), (int) (x + radius / 2), (int) (y + radius / 2));
        // The scale icon is rotated 90° about its own center; save and restore keep that rotation
        // from affecting later drawing.
        canvas.save();
        canvas.rotate(90f, x, y);
        canvas.drawBitmap(element.getPaintingBoard().getScaleBmp(), src, dst, null);
        canvas.restore();
    }

    /**
     * Every DOWN returns true, even when nothing is hit. UP and MOVE return true when a mode
     * handles them. Everything else falls through to the base class, which returns false.
     */
    @Override
    public boolean onTouch(MotionEvent event, Operation operation) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN: lastX = event.getX();lastY = event.getY();
                // 优先级， 缩放灵敏度比 旋转大比移动大
                mode = 0;
                // Handles are tested before the body, so a touch on a handle that overlaps the
                // image never starts a move; scale beats close, and close beats rotate. Mode 0
                // means nothing was hit.
                if(isOverScale(lastX, lastY)){
                    mode = 1;
                } else if(isOverClose(lastX, lastY)){
                    mode = 2;
                }else if(isOverRotate(lastX, lastY)){
                    mode = 4;
                } else if(element.containsPoint(lastX, lastY)){
                    mode = 3;
                }
                this.mode = mode;
                return true;
            case MotionEvent.ACTION_UP:
                // Removal depends only on the gesture having started on the close handle; it does
                // not matter where the finger lifts.
                if(mode == 2){
                    operation.remove();
                    element.commit();
                    return true;
                }
                // Any other active mode is committed through commit2.
                if(mode != 0){
                    element.commit2();
                    return true;
                }

                return false;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Moves under 5 px on both axes are swallowed without updating lastX and lastY, so
                // slow drags build up until they cross the threshold.
                if(Math.abs(x - lastX) < 5 && Math.abs(y-lastY) < 5){
                    return true;
                }

                if(mode == 1){

                    // Both touch points are mapped back into bitmap space, where the bitmap's
                    // top-left corner is the origin. The scale factor is the ratio of their
                    // distances from that origin. Example: old (100,100) and new (150,150) give
                    // oldD 20000 and newD 45000, so the scale is 1.5.
                    Matrix inMatrix = new Matrix();
                    element.getMatrix().invert(inMatrix);

                    float[] oldPoint = new float[]{lastX, lastY};
                    float[] newPoint = new float[]{x, y};
                    inMatrix.mapPoints(oldPoint);
                    inMatrix.mapPoints(newPoint);

                    float oldD = oldPoint[0] * oldPoint[0] + oldPoint[1] * oldPoint[1];
                    float newD = newPoint[0] * newPoint[0] + newPoint[1] * newPoint[1];

                    float scale = (float) Math.sqrt(newD / oldD);

                    // Scaling about the mapped top-left corner keeps that corner fixed while the
                    // scale handle follows the finger.
                    float[] fix = new float[]{0, 0};
                    element.getMatrix().mapPoints(fix);
                    element.getMatrix().postScale(scale, scale, fix[0], fix[1]);
                    lastX = x;
                    lastY = y;
                    operation.onChange();
                    return true;
                } else if(mode == 2){
                    lastX = x;
                    lastY = y;
                    return true;
                } else if (mode == 3){
                    // The element moves by exactly the finger's change since the last handled
                    // point.
                    float dx = x - lastX;
                    float dy = y - lastY;
                    element.getMatrix().postTranslate(dx, dy);
                    lastX = x;
                    lastY = y;
                    operation.onChange();
                    return true;
                }else if(mode == 4){
                    // Rotation pivots on the bitmap's center, mapped into view space.
                    float[] fix = new float[]{element.getBitmap().getWidth() /2f, element.getBitmap().getHeight() /2f};
                    element.getMatrix().mapPoints(fix);

                    //   /\ \
                    //  /__o  \
                    // /      - <----(x, y)
                    float rx = lastX - fix[0];
                    float ry = lastY - fix[1];

                    float cx = x - fix[0];
                    float cy = y - fix[1];

                    // atan2 receives (x, y) rather than (y, x), which flips the angle's sense;
                    // negating deg in postRotate restores it. Example: pivot at the origin, last
                    // point (10,0), current (0,10) gives ta=π/2 and ca=0, so deg=-90 and
                    // postRotate(90) turns the image clockwise with the finger.
                    float ta = (float) Math.atan2(rx, ry);
                    float ca = (float) Math.atan2(cx, cy);

                    float deg = (float) Math.toDegrees(ca - ta);
                    element.getMatrix().postRotate(-deg, fix[0], fix[1]);
                    lastX = x;
                    lastY = y;
                    operation.onChange();
                    return true;
                }
        }
        // Moves while mode is 0, and any other action, go to the base class.
        return super.onTouch(event, operation);
    }


}
