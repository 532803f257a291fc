// A small replacement of MPAndroidChart (com.github.mikephil.charting), written for this project: the bar chart
// members that util/BarChartUtils calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    public boolean drawGridLines = true, drawLabels = true, drawAxisLine = true;
    public float granularity = 1f, textSize = 10f, axisMinimum = Float.NaN;
    public int textColor = 0xff000000, axisLineColor = 0xff808080, labelCount = 6;
    public ValueFormatter valueFormatter = new ValueFormatter();

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setTextSize(float size) { textSize = size; }
    public void setTextColor(int color) { textColor = color; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public void setLabelCount(int count) { labelCount = count; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
}
