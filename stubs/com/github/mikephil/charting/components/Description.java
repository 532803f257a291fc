// A small replacement of MPAndroidChart (com.github.mikephil.charting), written for this project: the bar chart
// members that util/BarChartUtils calls.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
