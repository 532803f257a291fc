/*
 * Wraps a single MatrixText as a board element, drawing it with an anti-aliased TextPaint and
 * keeping an undo/redo history of its snapshots. setMode and setScale change the text, push a new
 * MatrixText built from it onto the history, then invoke the reset callback. undo and redo step
 * through the history and apply its current entry back onto the text. The constructor pushes the
 * starting state, so the history is never empty. Context and board are set afterwards through
 * attach and bind or their setters.
 */
package com.tortaza.drawingboard.core.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;

import com.tortaza.drawingboard.PaintingBoard;
import com.tortaza.drawingboard.core.Drawable2;
import com.tortaza.drawingboard.element.decorator.Attachable;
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

import org.jetbrains.annotations.NotNull;

public final class BoardDecorator implements Drawable2, Transformable, Decoratable,
        FullDecorator, Interactor, Attachable, BoardBinder {

    @NotNull
    private final TextPaint paint;

    public final Context getContext() {
        return context;
    }

    public BoardDecorator() {
        paint = new TextPaint();
        this.paint.setAntiAlias(true);
        text = new MatrixText();
        decorator = new TextElementHandler(this);
        // History is an inner class, so it has to be created through an UndoRedo instance.
        history = new UndoRedo().new History<>();
        // Seeds the history with the initial state so current() has an entry before any change;
        // undo stops at this entry.
        this.history.push(new MatrixText(this.text));
        // Does nothing until setOperation replaces it; pushAndNotify always invokes whatever
        // is set.
        resetCallback = () -> Unit.INSTANCE;
    }

    @NotNull
    public final MatrixText getMatrixText() {
        return this.text;
    }


    @Override
    public void draw(@NotNull Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        this.text.draw(canvas, this.paint);
    }



    private final MatrixText text;

    public Context context;

    public PaintingBoard board;


    @Override
    public void attach(@NotNull Context context){
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public void bind(@NotNull PaintingBoard paintingBoard) {
        Intrinsics.checkParameterIsNotNull(paintingBoard, "paintingBoard");
        this.board = paintingBoard;

    }

    @NotNull
    private final BaseDecorator decorator;
    private final UndoRedo.History<MatrixText> history;


    @NotNull
    private Function0<Unit> resetCallback;

    @NotNull
    public Function0<Unit> getResetCallback() {
        return this.resetCallback;
    }


    @Override
    public void setOperation(@NotNull Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "<set-?>");
        this.resetCallback = callback;
    }


    public final PaintingBoard getPaintingBoard() {
        return board;
    }

    public final void setContext(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "<set-?>");
        this.context = context;
    }

    public final void setBoard(@NotNull PaintingBoard board) {
        Intrinsics.checkParameterIsNotNull(board, "<set-?>");
        this.board = board;
    }

    @Override
    public boolean undo() {
        // History.undo only moves the top snapshot to the redo list, and the snapshot now on top
        // is then applied. For example, after one setMode the history holds [start, s1]; undo
        // leaves [start] and restores start onto the text.
        if (!this.history.undo()) {
            return false;
        } else {
            this.text.set(this.history.current());
            return true;
        }
    }

    @Override
    public boolean redo() {
        if (!this.history.redo()) {
            return false;
        } else {
            // Applies the snapshot that redo just moved back onto the undo list.
            this.text.set(this.history.current());
            return true;
        }
    }

    @Override
    public void setMode(final int mode) {
        this.text.setColor(mode);
        this.pushAndNotify();
    }

    @Override
    public void setModeValue(final int mode, final float value) {
        // The size is offset by 30, so a value of 0 gives size 30. Unlike setMode, no snapshot is
        // pushed and the callback is not invoked.
        this.text.setTextSize(value + (float) 30);
        this.text.setColor(mode);

    }

    @Override
    public void setScale(final float scale) {
        // Uses the same offset as setModeValue: setScale(12f) sets size 42 before the snapshot is
        // taken.
        this.text.setTextSize(scale + (float) 30);
        this.pushAndNotify();
    }

    // Records a snapshot of the current text state and notifies the listener.
    public void pushAndNotify() {
        // Pushing clears the redo list, so any undone states can no longer be redone.
        this.history.push(new MatrixText(this.text));
        this.getResetCallback().invoke();
    }

    @Override
    public void reset() {
        // Records a snapshot like pushAndNotify but does not invoke the reset callback.
        this.history.push(new MatrixText(this.text));
    }

    @Override
    public boolean containsPoint(float x, float y) {
        return text.containsPoint(x, y);
    }

    @Override
    @NotNull
    public BaseDecorator getDecorator() {
        return this.decorator;
    }

    @NotNull
    public final TextPaint getTextPaint() {
        return this.paint;
    }


}
