// A small replacement of MPAndroidChart (com.github.mikephil.charting), written for this project: the bar chart
// members that util/BarChartUtils calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/** Holds the chart's zoom and scroll matrix (scale x, translate x). */
public class ViewPortHandler {
    public final Matrix matrix = new Matrix();

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrix.set(newMatrix);
        if (invalidate) chart.invalidate();
        return matrix;
    }
}
