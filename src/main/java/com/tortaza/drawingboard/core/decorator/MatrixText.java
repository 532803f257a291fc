/*
 * Holds a block of text together with a placement matrix, color and text size, draws it as a
 * wrapped layout centered on the matrix origin, and hit-tests against that block's size. Each draw
 * rewrites width and height from the laid-out text, so containsPoint uses the size from the last
 * draw.
 */
package com.tortaza.drawingboard.core.decorator;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class MatrixText {

    private final Matrix matrix;

    private String text;
    private float width;
    private float height;
    private final RectF rect;

    private int color;
    private float textSize;

    public MatrixText() {
        this.matrix = new Matrix();
        this.text = "";
        this.width = 200f;
        this.height = 200f;
        this.matrix.postTranslate(200f, 200f);
        this.rect = new RectF();
        this.color = 0xff000000;
        this.textSize = 40f;
    }

    public final boolean containsPoint(float x, float y) {
        Matrix matrix = this.matrix;
        RectF rectF = rect;
        rectF.left = -width / 2;
        rectF.top = -height / 2;
        rectF.right = width / 2;
        rectF.bottom = height / 2;
        // mapRect yields an axis-aligned bounding box, so under rotation the hit area is the box
        // around the rotated text block.
        matrix.mapRect(rectF);
        return rectF.contains(x, y);
    }

    public final void draw(Canvas canvas, TextPaint paint) {
        paint.setColor(color);
        paint.setTextSize(textSize);

        // An empty text draws a fixed placeholder string instead, so the element still gets a
        // laid-out size.
        String tx = text.length() == 0 ? "点击输入文本" : text;

        // Wraps at width minus 40 for padding; the int cast applies to width before subtracting,
        // so 200.5 gives 160.
        StaticLayout staticLayout = new StaticLayout(tx, paint, (int) width - 40,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        canvas.save();

        Matrix matrix = new Matrix();
        matrix.set(this.matrix);
        // preTranslate shifts the layout in local space so that its center sits on the matrix
        // origin: a 160x48 layout moves by (-80, -24).
        matrix.preTranslate(-staticLayout.getWidth() / 2f, -staticLayout.getHeight() / 2f);

        // setMatrix replaces the canvas matrix instead of concatenating to it, and setMatrix(null)
        // resets it to identity before restore.
        canvas.setMatrix(matrix);
        staticLayout.draw(canvas);
        matrix.reset();
        canvas.setMatrix(null);
        canvas.restore();

        // Adds the padding back: a 160-wide layout keeps width at 200, while height grows with the
        // number of wrapped lines.
        width = staticLayout.getWidth() + 40;
        height = staticLayout.getHeight() + 40;
    }

    public final float getHeight() {
        return height;
    }

    public final Matrix getMatrix() {
        return matrix;
    }

    public final String getText() {
        return text;
    }

    public final float getWidth() {
        return width;
    }

    public final void set(MatrixText matrixText) {
        // height is not copied here; the next draw recomputes it from the layout.
        matrix.set(matrixText.matrix);
        this.text = matrixText.text;
        this.width = matrixText.width;
        this.color = matrixText.color;
        this.textSize = matrixText.textSize;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setColor(int i) {
        this.color = i;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final void setWidth(float width) {
        this.width = width;
    }

    public MatrixText(MatrixText matrixText) {
        this();
        matrix.set(matrixText.matrix);
        this.text = matrixText.text;
        this.width = matrixText.width;
        this.color = matrixText.color;
        this.textSize = matrixText.textSize;
    }
}
