// A small replacement of MPAndroidChart (com.github.mikephil.charting), written for this project: the bar chart
// members that util/BarChartUtils calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bars of every data set over x, a left value axis with grid lines, x labels below. The x scale of
 * the view port matrix widens the content, which a drag then scrolls.
 */
public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private BarData data;
    private String noDataText = "No chart data available.";
    private boolean dragEnabled = true, scaleEnabled = true, pinchZoom, fitBars;
    private float extraTop, extraBottom, scrollX, lastTouchX, phaseX = 1f;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setFitBars(boolean enabled) { fitBars = enabled; }
    public void setExtraTopOffset(float dp) { extraTop = dp * density; }
    public void setExtraBottomOffset(float dp) { extraBottom = dp * density; }
    public void setData(BarData data) { this.data = data; }
    public BarData getData() { return data; }

    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> { phaseX = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    private float[] values(float[] into) { // xMin, xMax, yMax
        into[0] = Float.MAX_VALUE; into[1] = -Float.MAX_VALUE; into[2] = 0f;
        for (IBarDataSet set : data.getDataSets())
            for (BarEntry e : set.getEntries()) {
                into[0] = Math.min(into[0], e.getX()); into[1] = Math.max(into[1], e.getX()); into[2] = Math.max(into[2], e.getY());
            }
        return into;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        float[] r = data == null ? null : values(new float[3]);
        if (r == null || r[0] > r[1]) {
            paint.setColor(0xff808080);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float yMin = Float.isNaN(axisLeft.axisMinimum) ? 0f : axisLeft.axisMinimum, yMax = r[2] <= yMin ? yMin + 1 : r[2] * 1.1f;
        paint.setTextSize(axisLeft.textSize * density);
        float left = axisLeft.isEnabled() && axisLeft.drawLabels ? paint.measureText(axisLeft.valueFormatter.getFormattedValue(yMax)) + 8 * density : 0;
        paint.setTextSize(xAxis.textSize * density);
        float top = extraTop, bottom = getHeight() - extraBottom - (xAxis.isEnabled() ? paint.getTextSize() + 6 * density : 0);
        float width = getWidth() - left, total = width * Math.max(1f, scaleX());
        scrollX = Math.max(Math.min(scrollX, 0), width - total);
        float unit = total / (r[1] - r[0] + 1), x0 = left + scrollX + unit / 2 - r[0] * unit, h = bottom - top;
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(axisLeft.textSize * density);
            for (int i = 0; i <= 4; i++) {
                float v = yMin + (yMax - yMin) * i / 4, y = bottom - h * i / 4;
                paint.setColor(axisLeft.axisLineColor);
                if (axisLeft.drawGridLines) canvas.drawLine(left, y, getWidth(), y, paint);
                paint.setColor(axisLeft.textColor);
                if (axisLeft.drawLabels) canvas.drawText(axisLeft.valueFormatter.getFormattedValue(v), left - 4 * density, y + paint.getTextSize() / 3, paint);
            }
            if (axisLeft.drawAxisLine) { paint.setColor(axisLeft.axisLineColor); canvas.drawLine(left, top, left, bottom, paint); }
        }
        canvas.save();
        canvas.clipRect(left, 0, getWidth(), getHeight());
        paint.setTextAlign(Paint.Align.CENTER);
        if (xAxis.isEnabled()) {
            paint.setTextSize(xAxis.textSize * density);
            paint.setColor(xAxis.textColor);
            for (float x = r[0]; x <= r[1]; x += Math.max(xAxis.granularity, 1e-3f))
                if (xAxis.drawLabels) canvas.drawText(xAxis.valueFormatter.getFormattedValue(x), x0 + x * unit, getHeight() - extraBottom - 2 * density, paint);
            paint.setColor(xAxis.axisLineColor);
            if (xAxis.drawAxisLine) canvas.drawLine(left, bottom, getWidth(), bottom, paint);
        }
        float barHalf = data.getBarWidth() * unit / 2, limit = r[0] + (r[1] - r[0] + 1) * phaseX;
        for (IBarDataSet set : data.getDataSets())
            for (BarEntry e : set.getEntries()) {
                if (e.getX() >= limit) continue;
                float cx = x0 + e.getX() * unit, y = bottom - h * (e.getY() - yMin) / (yMax - yMin);
                paint.setColor(set.getColor());
                canvas.drawRect(cx - barHalf, Math.min(y, bottom), cx + barHalf, bottom, paint);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * density);
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), cx, Math.min(y, bottom) - 4 * density, paint);
            }
        canvas.restore();
    }

    private float scaleX() {
        float[] m = new float[9];
        viewPortHandler.matrix.getValues(m);
        return m[0];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragEnabled) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            scrollX += event.getX() - lastTouchX;
            getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        }
        lastTouchX = event.getX();
        return true;
    }
}
