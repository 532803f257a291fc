// A small replacement of MPAndroidChart (com.github.mikephil.charting), written for this project: the bar chart
// members that util/BarChartUtils calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface IBarDataSet {
    List<BarEntry> getEntries();
    int getColor();
    int getValueTextColor();
    float getValueTextSize();
    ValueFormatter getValueFormatter();
    void setValueTextColor(int color);
    void setValueTextSize(float size);
    void setValueFormatter(ValueFormatter f);
}
