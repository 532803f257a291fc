/*
 * Records each touch gesture as a Path paired with its own Paint in two parallel lists, so index i
 * of paths is always drawn with index i of paints. onTouchEvent appends to the lists, onDraw
 * replays them in order, and undo and redo move the last pair between the drawn lists and the
 * undone lists. Starting a stroke or calling clear empties the undone lists, so redo can only
 * follow undo.
 */
package com.belraria.artboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import com.belraria.artboard.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing layer of the board: finger strokes in the pen colour and size, or erased in ERASER
 * mode, with undo and redo by stroke.
 */
public class ArtBoardView extends View implements Overlay {

    public enum Mode {
        DRAW, ERASER
    }

    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private final List<Path> undonePaths = new ArrayList<>();
    private final List<Paint> undonePaints = new ArrayList<>();
    /**
     * A template for new strokes: black, width 10, round caps and joins, stroked and not filled.
     */
    private final Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Mode mode = Mode.DRAW;
    private Path current;

    public ArtBoardView(Context context) {
        super(context);
        pen.setStyle(Paint.Style.STROKE);
        pen.setStrokeCap(Paint.Cap.ROUND);
        pen.setStrokeJoin(Paint.Join.ROUND);
        pen.setColor(Color.BLACK);
        pen.setStrokeWidth(10);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPenColor(int color) {
        pen.setColor(color);
    }

    public void setPenRawSize(int size) {
        pen.setStrokeWidth(size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(event.getX(), event.getY());
                // Each stroke takes a copy, so a later setPenColor or setPenRawSize changes only
                // strokes drawn after it.
                Paint paint = new Paint(pen);
                if (mode == Mode.ERASER) {
                    // CLEAR wipes the pixels of earlier strokes where this stroke passes instead
                    // of painting colour.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }
                paths.add(current);
                paints.add(paint);
                // A new stroke drops the redo history: after drawing A and B, undoing B and
                // drawing C, B can no longer be redone.
                undonePaths.clear();
                undonePaints.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.lineTo(event.getX(), event.getY());
                break;
            // UP, CANCEL and every other action end the stroke; MOVE events that follow are
            // ignored until the next DOWN.
            default:
                current = null;
        }
        invalidate();
        // Returning true claims the gesture, so the MOVE and UP events after DOWN are delivered
        // here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The strokes go on a layer of their own, so the eraser clears strokes only.
        int layer = canvas.saveLayer(null, null);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        canvas.restoreToCount(layer);
    }

    public void clear() {
        paths.clear();
        paints.clear();
        undonePaths.clear();
        undonePaints.clear();
        invalidate();
    }

    @Override
    public OverlayType getType() {
        return OverlayType.PAINT;
    }

    @Override
    public boolean canUndo() {
        return !paths.isEmpty();
    }

    @Override
    public boolean canRedo() {
        return !undonePaths.isEmpty();
    }

    @Override
    public void undo() {
        // Callers check canUndo first; on an empty list remove(-1) throws
        // IndexOutOfBoundsException, and redo behaves the same way with canRedo.
        undonePaths.add(paths.remove(paths.size() - 1));
        undonePaints.add(paints.remove(paints.size() - 1));
        invalidate();
    }

    @Override
    public void redo() {
        paths.add(undonePaths.remove(undonePaths.size() - 1));
        paints.add(undonePaints.remove(undonePaints.size() - 1));
        invalidate();
    }
}
