/*
 * Wraps a bitmap as a board element that is drawn through its own placement matrix, with undo and
 * redo over snapshots of that matrix. The constructor hands this element to an ImageDecorator.
 * commit2 and reset push a copy of the current matrix onto the history, and undo or redo copy the
 * selected entry back into the live matrix. commit2 also runs the callback installed by
 * setOperation, and containsPoint hit-tests a touch through the inverse of the matrix.
 */
package com.tortaza.drawingboard.core.decorator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.tortaza.drawingboard.PaintingBoard;
import com.tortaza.drawingboard.core.Drawable2;
import com.tortaza.drawingboard.element.decorator.BaseDecorator;
import com.tortaza.drawingboard.element.decorator.BoardBinder;
import com.tortaza.drawingboard.element.decorator.Decoratable;
import com.tortaza.drawingboard.element.decorator.Editable2;
import com.tortaza.drawingboard.element.decorator.FullDecorator;
import com.tortaza.drawingboard.element.decorator.Interactor;
import com.tortaza.drawingboard.history.UndoRedo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapElement implements BoardBinder, Decoratable, FullDecorator, Interactor, Editable2, Drawable2 {

    private final Bitmap bitmap;

    /**
     * Live placement matrix, changed in place: undo and redo copy into it with set rather than
     * replacing the object, so a Matrix obtained from getMatrix keeps tracking the current
     * placement.
     */
    private final Matrix matrix;

    private final BaseDecorator decorator;

    /**
     * Each entry is a separate Matrix copy, so later edits to matrix leave recorded steps
     * unchanged.
     */
    private final UndoRedo.History<Matrix> history;

    /**
     * Written only through setChanged, including from commit, and reported by isEditable.
     */
    private boolean changed;

    private Function0<Unit> callback;

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final Matrix getMatrix() {
        return matrix;
    }

    public final PaintingBoard getPaintingBoard() {
        return this.board;
    }

    /**
     * Null until bind runs, because bind is the path that calls setPaintingBoard.
     */
    public PaintingBoard board;

    public BitmapElement(Bitmap bitmap) {
        this.bitmap = bitmap;

        this.matrix = new Matrix();
        this.decorator = new ImageDecorator(this);
        // History is an inner class, so it needs an enclosing UndoRedo. Each element creates its own.
        this.history = new UndoRedo().new History<>();
        // Starts as a no-op so commit2 can invoke the callback without a null check until
        // setOperation replaces it.
        this.callback = NoopCallback.INSTANCE;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public final void setPaintingBoard(PaintingBoard board) {
        this.board = board;
    }

    public Function0<Unit> getCallback() {
        return callback;
    }

    @Override
    public void commit() {
        // Recycles the bitmap before setting changed, so isEditable returns true from here on.
        bitmap.recycle();
        setChanged(true);
    }

    @Override
    public void bind(PaintingBoard paintingBoard) {
        setPaintingBoard(paintingBoard);
    }

    @Override
    public void draw(Canvas canvas) {
        // A null Paint makes Canvas draw the bitmap with default paint settings, placed by matrix.
        canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public BaseDecorator getDecorator() {
        return decorator;
    }

    @Override
    public void setOperation(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public boolean undo() {
        // When the history has no step to move to, this returns false and leaves matrix as it is.
        if(!history.undo()) return false;
        matrix.set(history.current());
        return true;
    }

    @Override
    public boolean redo() {
        if(!history.redo()) return false;
        matrix.set(history.current());
        return true;
    }

    @Override
    public boolean containsPoint(float x, float y) {
        // map the touch point back into bitmap coordinates
        Matrix matrix = new Matrix();
        // The inverse takes board coordinates back to bitmap pixels: with matrix translated by
        // (100, 50), the touch (110, 60) maps to (10, 10), which is inside for any bitmap of at
        // least 10x10.
        this.matrix.invert(matrix);
        float[] p = new float[]{ x, y };
        matrix.mapPoints(p);
        // Both edges are inclusive, so a point exactly on the bitmap's right or bottom border
        // counts as a hit.
        return p[0] >= 0 && p[0] <= bitmap.getWidth() && p[1] >= 0 && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean isEditable() {
        return changed;
    }

    public void commit2() {
        Matrix mat = new Matrix();
        mat.set(this.matrix);
        // The entry is recorded before the callback is invoked.
        history.push(mat);

        getCallback().invoke();
    }

    @Override
    public void reset() {
        Matrix mat = new Matrix();
        mat.set(this.matrix);
        // Records the same snapshot as commit2 but does not invoke the callback.
        history.push(mat);
    }

    /**
     * Kotlin Lambda with arity 0 (super(0)), so it can stand wherever a Function0 is expected;
     * invoke returns Unit.
     */
    private static final class NoopCallback extends Lambda<Unit> implements Function0<Unit> {

        public final void doNothing() {
        }

        public static final NoopCallback INSTANCE = new NoopCallback();

        @Override
        public Unit invoke() {
            doNothing();
            return Unit.INSTANCE;
        }

        NoopCallback() {
            super(0);
        }
    }
}
