package com.tortaza.drawingboard.core.decorator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Records a stroke as a Path plus per-segment bounding boxes used for hit testing.
 */
public final class PathRecorder {

    private final Path path = new Path();

    // Bounds of the whole path
    private float minX, minY;
    private float maxX, maxY;

    // Start point and bounds of the current segment
    private float lastX, lastY;
    private float segLeft, segRight, segTop, segBottom;

    // Bounds of finished segments, used for hit testing
    private final ArrayList<RectF> rects = new ArrayList<>();

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(path, paint);
    }

    /**
     * Once a point lies more than 100 from the segment start on either axis, the box is stored and
     * a new segment starts there. For example, with only start (0,0) and point (101,20), box
     * (0,0)-(101,20) is stored.
     */
    public void lineToSegment(float x, float y){
        path.lineTo(x, y);
        segLeft = Math.min(x, segLeft);
        segTop = Math.min(y, segTop);
        segRight = Math.max(x, segRight);
        segBottom = Math.max(y, segBottom);

        minX = Math.min(x, minX);
        maxX = Math.max(x, maxX);
        minY = Math.min(y, minY);
        maxY = Math.max(y, maxY);

        // Close the segment once the path moved far enough from its start
        if (Math.abs(x - lastX) > 100 || Math.abs(y - lastY) > 100) {
            rects.add(new RectF(segLeft, segTop, segRight, segBottom));
            lastX = x;
            lastY = y;
            segLeft = x;
            segRight = x;
            segTop = y;
            segBottom = y;
        }
    }

    /**
     * Stores the open segment's box, so the end of a stroke can be hit even if it never passed the
     * 100 threshold.
     */
    public void lineTo(float x, float y){
        path.lineTo(x, y);
        rects.add(new RectF(Math.min(x, segLeft), Math.min(y, segTop), Math.max(x, segRight), Math.max(y, segBottom)));
        minX = Math.min(x, minX);
        maxX = Math.max(x, maxX);
        minY = Math.min(y, minY);
        maxY = Math.max(y, maxY);
    }

    /**
     * Resets the segment and whole-path bounds to the start point, so it must come before
     * lineToSegment or lineTo.
     */
    public void moveTo(float x, float y){
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
        segLeft = x;
        segRight = x;
        segTop = y;
        segBottom = y;
        minX = x;
        maxX = x;
        minY = y;
        maxY = y;
    }



    public boolean hitTest(float x, float y){
        // Points outside the whole-path bounds plus the tolerance of 10 are rejected before the per-segment loop.
        if (x <= minX - 10 || x >= maxX + 10 || y <= minY - 10 || y >= maxY + 10){
            return false;
        }
        // Segment bounds are checked with a tolerance of 10 on each side
        for (RectF rect : rects) {
            // Comparisons are strict. A box with left 50 accepts x only above 40.
            if (x > rect.left - 10 && x < rect.right + 10 && y > rect.top - 10 && y < rect.bottom + 10) {
                return true;
            }
        }
        return false;
    }

}
