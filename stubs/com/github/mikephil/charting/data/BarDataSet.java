// A small replacement of MPAndroidChart (com.github.mikephil.charting), written for this project: the bar chart
// members that util/BarChartUtils calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = 0xff8cebff, valueTextColor = 0xff000000;
    private float valueTextSize = 10f;
    private ValueFormatter valueFormatter = new ValueFormatter();

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public String getLabel() { return label; }
    public List<BarEntry> getEntries() { return entries; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
}
