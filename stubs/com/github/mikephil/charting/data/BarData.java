// A small replacement of MPAndroidChart (com.github.mikephil.charting), written for this project: the bar chart
// members that util/BarChartUtils calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** The setters for values apply to every data set, as in the library. */
public class BarData {
    private final List<IBarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<IBarDataSet> getDataSets() { return dataSets; }
    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float width) { barWidth = width; }

    public void setValueTextSize(float size) {
        for (IBarDataSet set : dataSets) set.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (IBarDataSet set : dataSets) set.setValueTextColor(color);
    }

    public void setValueFormatter(ValueFormatter f) {
        for (IBarDataSet set : dataSets) set.setValueFormatter(f);
    }
}
