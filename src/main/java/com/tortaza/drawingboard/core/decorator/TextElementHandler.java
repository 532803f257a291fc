/*
 * Draws a selection frame and three round handle buttons around a text element, and turns touches
 * into edits of that element. A tap on the body opens a dialog to replace the text, dragging the
 * body moves it, and the handles widen it, rotate it about its centre or remove it. All geometry
 * goes through the MatrixText matrix, whose local frame puts the text box centred on the origin.
 * onTouch picks a mode on ACTION_DOWN and keeps it through ACTION_MOVE and ACTION_UP. downX/downY
 * hold the last point that was acted on, so each move applies only the change since that point.
 */
package com.tortaza.drawingboard.core.decorator;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.tortaza.drawingboard.element.decorator.BaseDecorator;

@SuppressLint("UseCompatLoadingForDrawables")
public final class TextElementHandler extends BaseDecorator {

    /**
     * Kept as BoardDecorator, besides being passed to super, so the text matrix, paints and
     * painting board can be reached.
     */
    private final BoardDecorator textElement;
    /**
     * Last touch point acted on; each move step replaces it once it has moved the element.
     */
    private float downX;
    private float downY;
    /**
     * Set by the first move past the 15-pixel slop, so ACTION_UP can tell a tap from a drag.
     */
    private boolean dragging;
    private Paint strokePaint;
    private Paint closePaint;
    private Paint rotatePaint;
    private Paint scalePaint;
    // 0: none, 1: scale handle, 2: close handle, 3: text body, 4: rotate handle
    private int mode;
    /**
     * True while the edit dialog is open; ACTION_UP checks it so a second tap does not open
     * another dialog.
     */
    private boolean editing;

    public TextElementHandler(BoardDecorator textElement) {
        super(textElement);
        this.textElement = textElement;
        strokePaint = new Paint();
        closePaint = new Paint();
        rotatePaint = new Paint();
        scalePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAlpha(120);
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
     * Marks the element as being edited before the dialog appears, and every way the dialog closes
     * clears the flag again. Only non-empty input replaces the text; after that the change is
     * pushed and reported. Empty input keeps the old text and shows a toast.
     */
    private final void showEditDialog(Operation operation) {
        editing = true;

        AlertDialog.Builder builder = new AlertDialog.Builder(textElement.getContext());
        builder.setTitle("修改文本");
        EditText edit = new EditText(textElement.getContext());
        edit.setText(textElement.getMatrixText().getText());


        builder.setView(edit);
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (edit.getText().length() > 0) {
                textElement.getMatrixText().setText(edit.getText().toString());
                textElement.pushAndNotify();
                operation.onChange();

                editing = false;
            } else {
                editing = false;
                Toast.makeText(textElement.getContext(), "请输入文本", Toast.LENGTH_SHORT).show();
            }
        });

        builder.setNegativeButton("取消", (dialog, which) -> {

        });

        // Clears the flag whatever way the dialog closes, including the cancel button, which does
        // nothing by itself.
        builder.setOnDismissListener(dialogInterface -> {
            editing = false;
        });
        builder.show();
    }


    /**
     * The close handle sits at the local top-right corner (w/2, -h/2), mapped to screen space. A
     * hit means the squared distance is at most 1225, which is 35 squared, the radius of the
     * circles drawn in draw.
     */
    private final boolean isCloseHandleHit(float eventX, float eventY) {
        MatrixText mt = textElement.getMatrixText();
        float point[] = new float[]{mt.getWidth() / 2, -mt.getHeight() / 2};
        mt.getMatrix().mapPoints(point);
        return (point[0] - eventX) * (point[0] - eventX) + (point[1] - eventY) * (point[1] - eventY) <= 1225f;

    }

    /**
     * The rotate handle sits at the middle of the top edge (0, -h/2), and the hit radius is 35
     * pixels.
     */
    private final boolean isRotateHandleHit(float eventX, float eventY) {
        MatrixText mt = textElement.getMatrixText();
        float point[] = new float[]{0, -mt.getHeight() / 2};
        mt.getMatrix().mapPoints(point);
        return (point[0] - eventX) * (point[0] - eventX) + (point[1] - eventY) * (point[1] - eventY) <= 1225f;
    }

    /**
     * The scale handle sits at the local bottom-right corner (w/2, h/2), and the hit radius is 35
     * pixels.
     */
    private final boolean isScaleHandleHit(float eventX, float eventY) {
        MatrixText mt = textElement.getMatrixText();
        float point[] = new float[]{mt.getWidth() / 2, mt.getHeight() / 2};
        mt.getMatrix().mapPoints(point);
        return (point[0] - eventX) * (point[0] - eventX) + (point[1] - eventY) * (point[1] - eventY) <= 1225f;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.save();
        MatrixText mt = textElement.getMatrixText();
        Matrix matrix = mt.getMatrix();
        int save = canvas.save();

        // Drawing the rectangle under the element matrix makes the outline rotate and scale with
        // the text; restoreToCount undoes only this concat.
        canvas.concat(matrix);
        try {
            canvas.drawRect(-mt.getWidth() / 2, -mt.getHeight() / 2, mt.getWidth() / 2, mt.getHeight() / 2, strokePaint);
        } finally {
            canvas.restoreToCount(save);
        }
        mt = textElement.getMatrixText();
        // Three local points in x,y pairs: top-right (close), top-centre (rotate) and bottom-right
        // (scale). The same points are used by the hit tests, so the buttons drawn and the areas
        // hit stay in line.
        float p[] = new float[]{mt.getWidth() / 2, -mt.getHeight() / 2, 0, -mt.getHeight() / 2, mt.getWidth() / 2, mt.getHeight() / 2};
        textElement.getMatrixText().getMatrix().mapPoints(p);

        textElement.getPaintingBoard().setLayerType(View.LAYER_TYPE_SOFTWARE, closePaint);
        canvas.drawCircle(p[0], p[1], 35, closePaint);
        textElement.getPaintingBoard().setLayerType(View.LAYER_TYPE_SOFTWARE, rotatePaint);
        canvas.drawCircle(p[2], p[3], 35, rotatePaint);
        textElement.getPaintingBoard().setLayerType(View.LAYER_TYPE_SOFTWARE, scalePaint);
        canvas.drawCircle(p[4], p[5], 35, scalePaint);

        this.drawClose(p[0], p[1], canvas);
        this.drawRotate(p[2], p[3], canvas);
        this.drawScale(p[4], p[5], canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouch(MotionEvent event, Operation operation) {
        switch (event.getAction()) {
            // Handles are tested before the body, in the order scale, close, rotate. Where handles
            // overlap, the first one in that order wins.
            case MotionEvent.ACTION_DOWN -> {
                downX = event.getX();
                downY = event.getY();
                dragging = false;

                if (this.isScaleHandleHit(downX, downY)) {
                    mode = 1;
                } else if (this.isCloseHandleHit(downX, downY)) {
                    mode = 2;
                } else if (this.isRotateHandleHit(downX, downY)) {
                    mode = 4;
                } else {
                    if (textElement.containsPoint(downX, downY)) {
                        mode = 3;
                    } else {
                        mode = 0;
                    }
                }
                Log.i("TextElement", String.valueOf(mode));

            }

            case MotionEvent.ACTION_MOVE -> {
                float movingX = event.getX();
                float movingY = event.getY();

                // Moves within 15 pixels of the last point on both axes are consumed and ignored.
                // Because downX/downY are not updated here, small steps add up until they pass the
                // slop.
                if (Math.abs(movingX - downX) < 15.0f && Math.abs(movingY - downY) < 15.0f) {
                    return true;
                }

                // Scale mode changes only the width. The move is measured in the element's local
                // frame, through the inverted matrix, so dragging along a rotated box still widens
                // it along its own x axis.
                if (mode == 1) {
                    dragging = true;
                    Matrix invertedMatrix = new Matrix();
                    textElement.getMatrixText().getMatrix().invert(invertedMatrix);
                    float points[] = new float[]{downX, downY};
                    float c[] = new float[]{movingX, movingY};
                    invertedMatrix.mapPoints(points);
                    invertedMatrix.mapPoints(c);
                    float dx = c[0] - points[0];
                    float width = textElement.getMatrixText().getWidth();
                    width += dx;
                    // The width is never below 140. For example, a width of 200 dragged 30 local
                    // pixels becomes 230.
                    width = Math.max(width, 60 * 2 + 20.f);
                    String s = textElement.getMatrixText().getText().length() == 0 ? "点击输入文本" : textElement.getMatrixText().getText();

                    // The text is laid out at width - 40, and 40 is added back to the layout
                    // height. h is how much that height differs from the current height.
                    StaticLayout staticLayout = new StaticLayout(s, textElement.getTextPaint(), (int) (width - 40), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
                    float h = staticLayout.getHeight() + 40 - textElement.getMatrixText().getHeight();
                    // Moving the local origin by half the width change keeps the left edge in
                    // place; in the example it moves by 15. The -h/2 moves the centre by half the
                    // height change.
                    textElement.getMatrixText().getMatrix().preTranslate((width - textElement.getMatrixText().getWidth()) / 2, -h / 2);
                    textElement.getMatrixText().setWidth(width);
                    downX = movingX;
                    downY = movingY;

                    operation.onChange();
                } else if (mode == 2) {
                    dragging = true;
                    downX = movingX;
                    downY = movingY;
                } else if (mode == 3) {
                    dragging = true;
                    Matrix mMatrix = new Matrix();

                    float dx = movingX - downX;
                    float dy = movingY - downY;

                    textElement.getMatrixText().getMatrix().postTranslate(dx, dy);
                    downX = movingX;
                    downY = movingY;

                    operation.onChange();
                } else if (mode == 4) {
                    dragging = true;
                    // The centre of rotation is the local origin mapped to the screen.
                    float[] center = new float[]{0, 0};
                    textElement.getMatrixText().getMatrix().mapPoints(center);
                    float preDx = downX - center[0];
                    float preDy = downY - center[1];
                    float nowDx = movingX - center[0];
                    float nowDy = movingY - center[1];
                    // atan2 takes (x, y) here, which measures the angle the other way round.
                    // Negating the difference turns it back into the screen angle that postRotate
                    // expects, so the text turns with the finger.
                    float tan1 = (float) Math.atan2(preDx, preDy);
                    float tan2 = (float) Math.atan2(nowDx, nowDy);
                    float degree = (float) Math.toDegrees(tan2 - tan1);
                    textElement.getMatrixText().getMatrix().postRotate(
                            -degree,
                            center[0],
                            center[1]);
                    downX = movingX;
                    downY = movingY;
                    operation.onChange();
                } else {
                    return super.onTouch(event, operation);
                }
            }

            // A tap on the body with no drag opens the editor. A close-handle gesture removes the
            // element even if the finger moved. Any other active mode pushes the new state. Mode 0
            // returns false, leaving the event unhandled.
            case MotionEvent.ACTION_UP -> {
                if (!dragging && textElement.containsPoint(downX, downY) && mode == 3 && !editing) {
                    showEditDialog(operation);
                } else if (mode == 2) {
                    operation.remove();
                } else if (mode != 0) {
                    textElement.pushAndNotify();
                    operation.onChange();
                } else {
                    return false;
                }
            }

            default -> {
                return super.onTouch(event, operation);
            }
        }
        return true;
    }


    /**
     * The icon is a square of side sqrt(2)*35 - 5, about 44.5 pixels, centred on the handle. It
     * fits inside the square inscribed in the 35-radius circle. Its bounds are truncated to whole
     * pixels.
     */
    public final void drawClose(float x, float y, Canvas canvas) {
        Rect imgRect = new Rect(0, 0, textElement.getPaintingBoard().getCloseBmp().getWidth(), textElement.getPaintingBoard().getCloseBmp().getHeight());

        float imgRate = (float) Math.sqrt(2f);
        float radius = 35f;
        float r = (imgRate * radius - 5);
        Rect dst = new Rect((int) (x - r / 2), (int) (y - r / 2), (int) (x + r / 2), (int) (y + r / 2));
        canvas.drawBitmap(textElement.getPaintingBoard().getCloseBmp(), imgRect, dst, (Paint) null);
    }

    public final void drawRotate(float x, float y, Canvas canvas) {
        Rect imgRect = new Rect(0, 0, textElement.getPaintingBoard().getRotateBmp().getWidth(), textElement.getPaintingBoard().getRotateBmp().getHeight());

        float imgRate = (float) Math.sqrt(2f);
        float radius = 35f;
        float r = (imgRate * radius - 5);
        Rect dst = new Rect((int) (x - r / 2), (int) (y - r / 2), (int) (x + r / 2), (int) (y + r / 2));
        canvas.drawBitmap(textElement.getPaintingBoard().getRotateBmp(), imgRect, dst, (Paint) null);
    }

    /**
     * Same sizing as the other icons, but the bitmap is drawn turned 90 degrees about the handle
     * centre. Save and restore keep that rotation from reaching later drawing.
     */
    public final void drawScale(float x, float y, Canvas canvas) {
        Rect imgRect = new Rect(0, 0, textElement.getPaintingBoard().getScaleBmp().getWidth(), textElement.getPaintingBoard().getScaleBmp().getHeight());

        float imgRate = (float) Math.sqrt(2f);
        float radius = 35f;
        float r = (imgRate * radius - 5);
        Rect dst = new Rect((int) (x - r / 2), (int) (y - r / 2), (int) (x + r / 2), (int) (y + r / 2));
        canvas.save();
        canvas.rotate(90f, x, y);
        canvas.drawBitmap(textElement.getPaintingBoard().getScaleBmp(), imgRect, dst, (Paint) null);
        canvas.restore();
    }

    /**
     * Lets other code set or clear the editing flag that blocks a new edit dialog on ACTION_UP.
     */
    public final void setEditing(boolean editing) {
        this.editing = editing;
    }
}
