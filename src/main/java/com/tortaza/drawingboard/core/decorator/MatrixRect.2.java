package com.tortaza.drawingboard.core.decorator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.tortaza.drawingboard.PaintingBoard;
import com.tortaza.drawingboard.core.Drawable2;
import com.tortaza.drawingboard.element.decorator.BaseDecorator;
import com.tortaza.drawingboard.element.decorator.BoardBinder;
import com.tortaza.drawingboard.element.decorator.Decoratable;
import com.tortaza.drawingboard.core.element.Drawable;
import com.tortaza.drawingboard.element.decorator.FullDecorator;
import com.tortaza.drawingboard.element.decorator.Interactor;
import com.tortaza.drawingboard.element.decorator.Transformable;
import com.tortaza.drawingboard.history.UndoRedo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MatrixRect implements BoardBinder, Decoratable, Drawable, Transformable, FullDecorator, Interactor, Drawable2 {
    private final BaseDecorator instance;
    public PaintingBoard board;
    private final UndoRedo.Edge<RectState> scalePaint;
    private final android.graphics.Paint gson;
    private final RectState Vertex;
    private Function0<Unit> closePaint;

    @Override
    public void setCallback( Function0<Unit> o){
        Intrinsics.checkNotNullParameter(o , "<set-?>");
        closePaint = o;
    }

    // Default callback that does nothing.
    static final class DefaultCallback extends Lambda implements Function0< Unit > {
        public static final DefaultCallback INSTANCE = new DefaultCallback();

        public void noop() {}

        @Override
        public Object invoke() {
            this.noop();
            return kotlin.Unit.INSTANCE;
        }

        DefaultCallback() {
            super(0);
        }
    }

    public MatrixRect() {
        this.gson = new android.graphics.Paint();
        this.Vertex = new RectState();
        this.gson.setStyle(android.graphics.Paint.Style.STROKE);
        this.gson.setAntiAlias(true);
        // A no-op default lets commit call the callback before setCallback has ever run.
        this.closePaint = MatrixRect.DefaultCallback.INSTANCE;
        this.instance = new MatrixRectDecorator(this);
        this.scalePaint = (new UndoRedo()).new Edge<RectState>();
        // Seeds the history with a copy of the starting state, so undo has a baseline. Storing a
        // copy keeps later edits to Vertex from changing the entry.
        this.scalePaint.add(new RectState(this.Vertex));
    }

    @Override
    public void bind(PaintingBoard paintingBoard) {
        Intrinsics.checkNotNullParameter(paintingBoard, "paintingBoard");
        this.setBoard(paintingBoard);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        this.Vertex.draw(canvas , this.gson);
    }

    @Override
    public void setMode(int mode) {
        Vertex.setColor(mode);
        this.commit();
    }

    @Override
    public boolean undo() {
        if (!this.scalePaint.canUndo()) {
            return false;
        } else {
            // Overwrites the live state from the history entry. Returns false and leaves the state
            // untouched when there is nothing to undo.
            this.Vertex.restore(this.scalePaint.step());
            return true;
        }

    }

    @Override
    public boolean redo() {
        if (!this.scalePaint.canRedo()) {
            return false;
        } else {
            // Returns false and changes nothing when there is nothing to redo.
            this.Vertex.restore(this.scalePaint.step());
            return true;
        }
    }

    @Override
    public boolean containsPoint(float x, float y) {
        return this.Vertex.containsPoint(x, y);
    }

    @Override
    public BaseDecorator getDecorator() {
        return this.instance;
    }

    @Override
    public void reset() {
        // Records the current state without invoking the callback.
        this.scalePaint.add(new RectState(this.Vertex));
    }

    @Override
    public void setModeValue(int mode, float value) {
        // Unlike setMode and setScale, this adds no history entry. The change is recorded only by
        // a later commit or reset.
        RectState rect = this.Vertex;
        rect.setStrokeWidth(value);
        rect.setColor(mode);
    }

    @Override
    public void setScale(float scale) {
        this.Vertex.setStrokeWidth(scale);
        this.commit();
    }


    public final RectState getVertex() {
        return this.Vertex;
    }

    public Function0<Unit> getCallback() {
        return closePaint;
    }

    public final PaintingBoard getBoard() {
        PaintingBoard board = this.board;
        // Throws if bind or setBoard has not run yet.
        if (board == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paintingBoard");
        }

        return board;
    }

    // Records the current state in the history and notifies the callback.
    public void commit() {
        // Stores a copy so the entry stays fixed while the live state changes. History is updated
        // before the callback runs, so the callback already sees the new entry.
        this.scalePaint.add(new RectState(Vertex));
        this.getCallback().invoke();

    }

    public final void setBoard(PaintingBoard board) {
        Intrinsics.checkNotNullParameter(board, "<set-?>");
        this.board = board;
    }

}
