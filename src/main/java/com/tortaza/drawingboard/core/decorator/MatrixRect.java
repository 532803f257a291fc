/*
 * Draws an editable, stroked rectangle on the board and keeps an undo and redo history of its
 * whole appearance. MatrixRect owns one live RectState, which it draws and hit-tests. commit,
 * setMode and setScale push a copy of that state onto the history and then run the callback set by
 * setOperation; reset pushes a copy without running the callback, and setModeValue changes the
 * state without recording it. Undo and redo copy the selected history entry into the live state.
 * RectState holds the matrix, color, stroke width and size, and draws the rectangle centered on
 * its matrix origin.
 */
package com.tortaza.drawingboard.core.decorator;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.tortaza.drawingboard.PaintingBoard;
import com.tortaza.drawingboard.core.Drawable2;
import com.tortaza.drawingboard.element.decorator.BaseDecorator;
import com.tortaza.drawingboard.element.decorator.BoardBinder;
import com.tortaza.drawingboard.element.decorator.Decoratable;
import com.tortaza.drawingboard.element.decorator.FullDecorator;
import com.tortaza.drawingboard.element.decorator.Interactor;
import com.tortaza.drawingboard.element.decorator.Transformable;
import com.tortaza.drawingboard.history.UndoRedo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MatrixRect implements BoardBinder, Decoratable, Transformable, FullDecorator, Interactor, Drawable2 {
    /**
     * Built with this element, as a RectDecorator, in the constructor.
     */
    private final BaseDecorator decorator;
    /**
     * Null until bind runs; getBoard throws UninitializedPropertyAccessException if it is read
     * before then.
     */
    public PaintingBoard board;
    private final UndoRedo.History<RectState> history;
    /**
     * Shared by every draw call; RectState.draw sets its color and stroke width each time before
     * drawing.
     */
    private final android.graphics.Paint paint;
    private final RectState state;
    private Function0<Unit> callback;

    @Override
    public void setOperation( Function0<Unit> callback){
        // The Kotlin runtime check rejects a null callback, so commit can always invoke it.
        Intrinsics.checkNotNullParameter(callback , "<set-?>");
        this.callback = callback;
    }

    // Default callback that does nothing.
    static final class DefaultCallback extends Lambda<Unit> implements Function0< Unit > {
        /**
         * One shared instance is the starting callback for every MatrixRect.
         */
        public static final DefaultCallback INSTANCE = new DefaultCallback();

        public void noop() {}

        @Override
        public Unit invoke() {
            this.noop();
            return kotlin.Unit.INSTANCE;
        }

        DefaultCallback() {
            super(0);
        }
    }

    public MatrixRect() {
        this.paint = new android.graphics.Paint();
        this.state = new RectState();
        this.paint.setStyle(android.graphics.Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        // A no-op default lets commit call the callback before setOperation has ever run.
        this.callback = MatrixRect.DefaultCallback.INSTANCE;
        this.decorator = new RectDecorator(this);
        this.history = (new UndoRedo()).new History<RectState>();
        // Seeds the history with a copy of the starting state, so undo has a baseline. Storing a
        // copy keeps later edits to state from changing the entry.
        this.history.push(new RectState(this.state));
    }

    @Override
    public void bind(PaintingBoard paintingBoard) {
        Intrinsics.checkNotNullParameter(paintingBoard, "paintingBoard");
        this.setBoard(paintingBoard);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        this.state.draw(canvas , this.paint);
    }

    @Override
    public void setMode(int mode) {
        // Stores the mode value as the color, then commits, which adds a history step and runs the
        // callback.
        state.setColor(mode);
        this.commit();
    }

    @Override
    public boolean undo() {
        if (!this.history.undo()) {
            return false;
        } else {
            // Copies the values into the existing state instead of replacing it, so the RectState
            // returned by getRect stays the live one, and the history entry itself is never
            // edited.
            this.state.set(this.history.current());
            return true;
        }

    }

    @Override
    public boolean redo() {
        if (!this.history.redo()) {
            return false;
        } else {
            this.state.set(this.history.current());
            return true;
        }
    }

    @Override
    public boolean containsPoint(float x, float y) {
        return this.state.containsPoint(x, y);
    }

    @Override
    public BaseDecorator getDecorator() {
        return this.decorator;
    }

    @Override
    public void reset() {
        // Records a snapshot without invoking the callback.
        this.history.push(new RectState(this.state));
    }

    @Override
    public void setModeValue(int mode, float value) {
        // Changes stroke width and color without pushing history or invoking the callback; a later
        // commit or reset records them.
        RectState rect = this.state;
        rect.setStrokeWidth(value);
        rect.setColor(mode);
    }

    @Override
    public void setScale(float scale) {
        // Sets the stroke width; the matrix is not scaled here.
        this.state.setStrokeWidth(scale);
        this.commit();
    }


    public final RectState getRect() {
        return this.state;
    }

    public Function0<Unit> getCallback() {
        return callback;
    }

    public final PaintingBoard getBoard() {
        PaintingBoard board = this.board;
        if (board == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paintingBoard");
        }

        return board;
    }

    // Records the current state in the history and notifies the callback.
    public void commit() {
        // Pushes a copy, so later edits to state cannot change the recorded entry.
        this.history.push(new RectState(state));
        this.getCallback().invoke();

    }

    public final void setBoard(PaintingBoard board) {
        Intrinsics.checkNotNullParameter(board, "<set-?>");
        this.board = board;
    }

}

/**
 * Mutable rectangle description: a placement matrix plus color, stroke width and size, where width
 * and height are measured in the matrix's local space around its origin.
 */
final class RectState {

    private Matrix matrix = new Matrix();
    private int color = 0xff000000;
    private float strokeWidth = 10f;
    private float width = 300f;
    private float height = 300f;
    /**
     * Scratch rectangle reused by containsPoint, so a hit test does not allocate.
     */
    private final RectF rect = new RectF();

    public RectState(RectState rectMatrix) {
        // this() applies the default translation first, and matrix.set then overwrites it with the
        // source's matrix.
        this();
        color = rectMatrix.color;
        strokeWidth = rectMatrix.strokeWidth;
        width = rectMatrix.width;
        height = rectMatrix.height;
        matrix.set(rectMatrix.matrix);
    }

    public RectState() {
        // Centers a new rectangle at (160, 160); the default 300x300 size then covers 10..310 on
        // both axes.
        matrix.postTranslate(160f, 160f);

    }

    public final void draw(Canvas canvas, Paint paint) {
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);

        int count = canvas.save();
        canvas.concat(this.matrix);
        try {
            // The rectangle is inset by half the stroke because the stroke is centered on the
            // edge: with width 300 and stroke 10, the edges lie at -145 and 145, and the painted
            // outline reaches exactly -150 to 150.
            canvas.drawRect(
                    strokeWidth / 2f - getWidth() / 2f,
                    strokeWidth / 2f - getHeight() / 2f,
                    -strokeWidth / 2f + getWidth() / 2f,
                    -strokeWidth / 2f + getHeight() / 2f,
                    paint);
        } finally {
            // Runs in finally, so the concat is undone even if drawRect throws.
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
        // Uses the full size rather than the stroke inset. With the default translation the mapped
        // box is (10, 10)-(310, 310), so (5, 5) misses.
        rect.left = -width / 2;
        rect.top = -height / 2;
        rect.right = width / 2;
        rect.bottom = height / 2;
        matrix.mapRect(rect);
        // 点（x，y）是否在矩阵变换后的外接矩形内
        return rect.contains(x, y);
    }

    public final void set(RectState matrixRect) {
        // Copies field by field; matrix.set copies into this state's own Matrix, so the two states
        // never share one.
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
