/*
 * Configures MPAndroidChart bar charts. setupBarChart sets the axes, labels, colors, horizontal
 * zoom and animation for a given list of x labels. setupDataBarChart then fills the chart with one
 * themed data set and redraws it. Colors come from the current theme through ThemeUtil, and every
 * number is shown as an integer.
 */
package com.allero.timenote.util;

import android.graphics.Color;
import android.graphics.Matrix;

import com.base.util.ThemeUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.allero.timenote.R;

import java.util.ArrayList;
import java.util.List;

public class BarChartUtils {

    /**
     * 初始化BarChart
     */
    public static void setupBarChart(BarChart barChart, final List<String> labels) {
        // 隐藏描述
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.setDragEnabled(true);
        barChart.setNoDataText("");

        // 设置X轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1F);
        // Maps an x value to a label by truncating it to an int and clamping it to the list
        // bounds; with five labels, 7.6 becomes 7 and then index 4. Granularity 1 keeps the ticks
        // on whole numbers.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int intVale = (int) value;
                return labels.get(Math.min(Math.max(intVale, 0), labels.size() - 1));
            }
        });

        xAxis.setTextSize(10f);
        xAxis.setTextColor(ThemeUtil.getColorByAtt(barChart.getContext(), R.attr.text_high));
        xAxis.setAxisLineColor(Color.parseColor("#4cffffff"));
        xAxis.setLabelCount(labels.size());

        // 左边Y轴
        YAxis axisLeft = barChart.getAxisLeft();
        // 设置Y坐标数据位于图形的内侧或者外侧
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setAxisLineColor(Color.parseColor("#4cffffff"));
        axisLeft.setTextColor(ThemeUtil.getColorByAtt(barChart.getContext(), R.attr.text_high));
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        // 右边Y轴
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);

        // 隐藏图例
        barChart.getLegend().setEnabled(false);
        // Pre-zooms the x axis by label count so bars keep a usable width: up to 10 labels show at
        // 1x, 11 to 15 at 1.5x, 16 to 20 at 2x, and more at 3x. Scaling is off and dragging is on,
        // so the user pans to see the rest; with 18 labels, about half show at a time.
        Matrix mMatrix = new Matrix();
        if (labels.size() <= 10) {
            mMatrix.postScale(1f, 1f);
        } else if (labels.size() <= 15) {
            mMatrix.postScale(1.5f, 1f);
        } else if (labels.size() <= 20) {
            mMatrix.postScale(2f, 1f);
        } else {
            mMatrix.postScale(3f, 1f);
        }
        barChart.getViewPortHandler().refresh(mMatrix, barChart, false);
        barChart.setExtraBottomOffset(10);
        barChart.setExtraTopOffset(30);
        barChart.setFitBars(true);
        barChart.animateX(1500);
    }

    /**
     * 设置数据
     */
    public static void setupDataBarChart(BarChart barChart, List<BarEntry> dataSet, String name) {
        BarDataSet barDataSet = new BarDataSet(dataSet, name);
        barDataSet.setValueTextColor(ThemeUtil.getColorByAtt(barChart.getContext(), R.attr.text_high));
        barDataSet.setColor(ThemeUtil.getColorByAtt(barChart.getContext(), R.attr.colorAccent));
        // This per-set formatter is replaced below, because BarData.setValueFormatter applies its
        // formatter to every data set it holds.
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "";
            }
        });
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        // Each bar takes half of its one-unit x slot.
        barData.setBarWidth(0.5f);
        barData.setValueTextColor(ThemeUtil.getColorByAtt(barChart.getContext(), R.attr.text_high));
        // The value label that is finally shown: the value truncated, plus the suffix 字, so 12.7
        // shows as 12字.
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "字";
            }
        });
        barChart.setData(barData);
        barChart.invalidate();
    }

}
