package com.tortaza.drawingboard.core.decorator;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A rectangle outline of width by height, centred on the origin of its own matrix. By default it
 * is 300 by 300, centred at (160, 160).
 */
public final class MatrixRect {

    private Matrix matrix = new Matrix();
    private int color = 0xff000000;
    private float strokeWidth = 10f;
    private float width = 300f;
    private float height = 300f;
    private final RectF rect = new RectF();

    public MatrixRect(MatrixRect rectMatrix) {
        this();
        color = rectMatrix.color;
        strokeWidth = rectMatrix.strokeWidth;
        width = rectMatrix.width;
        height = rectMatrix.height;
        matrix.set(rectMatrix.matrix);
    }

    public MatrixRect() {
        matrix.postTranslate(160f, 160f);

    }

    public final void draw(Canvas canvas, Paint paint) {
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);

        // Restoring in finally keeps the concat from affecting later drawing, even if drawRect
        // throws.
        int count = canvas.save();
        Matrix matrix = this.matrix;
        canvas.concat(matrix);
        try {
            // Insetting by half the stroke width keeps the outline within the nominal size. With
            // width 300 and stroke 10, the edges sit at ±145 and the stroke reaches ±150.
            canvas.drawRect(
                    strokeWidth / 2f - getWidth() / 2f,
                    strokeWidth / 2f - getHeight() / 2f,
                    -strokeWidth / 2f + getWidth() / 2f,
                    -strokeWidth / 2f + getHeight() / 2f,
                    paint);
        } finally {
            canvas.restoreToCount(count);
        }

    }

    public final float getHeight() {
        return height;
    }

    public final Matrix getMatrix() {
        return matrix;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final float getWidth() {
        return width;
    }

    public final boolean containsPoint(float x, float y) {
        // Under rotation the box is larger than the shape, so taps near the outer corners still
        // count as hits.
        rect.left = -width / 2;
        rect.top = -height / 2;
        rect.right = width / 2;
        rect.bottom = height / 2;
        matrix.mapRect(rect);
        // 点（x，y）是否在矩阵变换后的外接矩形内
        return rect.contains(x, y);
    }

    public final void set(MatrixRect matrixRect) {
        color = matrixRect.color;
        strokeWidth = matrixRect.strokeWidth;
        width = matrixRect.width;
        height = matrixRect.height;
        matrix.set(matrixRect.matrix);
    }

    public final void setHeight(float height) {
        this.height = height;
    }

    public final void setColor(int i) {
        this.color = i;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public final void setWidth(float width) {
        this.width = width;
    }
}
