/*
 * Fills an MPAndroidChart CombinedChart with bar and line series built from plain lists. Every
 * public update method runs the same sequence: resetChartStyle sets the base styling,
 * setXAxisLabels installs the bottom labels, and styleLeftAxis then overrides the left axis range.
 * A builder turns each list into data sets placed at x = 0, 1, 2 and so on, and the result is set
 * on the chart, limited to 21 visible x units and redrawn. The chart, its two axes and maxValue
 * persist across calls, so each update restyles the same axis objects.
 */
package com.velviren.driving.view;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.velviren.driving.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表帮助类，简化 MP 的调用方式
 */
public class ChartBuilder {

    public CombinedChart chart;
    public Context context;
    /**
     * Fetched once in the constructor. resetChartStyle writes to the axis through this field,
     * while styleLeftAxis fetches it from the chart again.
     */
    public YAxis leftAxis;

    public XAxis xAxis;

    /**
     * The top of the left axis is derived from this value on every update, so it must hold the
     * intended maximum before an update method is called.
     */
    public float maxValue;

    public ChartBuilder(CombinedChart chart, Context context,float maxValue) {
        this.chart = chart;
        this.leftAxis = this.chart.getAxisLeft();
        this.xAxis = this.chart.getXAxis();


        this.context = context;
        this.maxValue = maxValue;
    }

    /**
     * 外部调用
     */
    public void updateBarAndLine(List<String> xAxisValues, List<List<Float>> values, List<List<Float>> lastLinesValues, List<String> valuesLabels, List<String> lineLabels,List<Integer>colors,List<Integer> lineColors) {

        resetChartStyle();

        setXAxisLabels(xAxisValues);

        styleLeftAxis();


        CombinedData combinedData = new CombinedData();
        combinedData.setData(buildGroupedBarData(values, valuesLabels, colors));
        combinedData.setData(buildGroupedLineData(lastLinesValues, lineLabels, lineColors));

        chart.setData(combinedData);
        // Set again after setData because the library computes this limit from the x range of the
        // data currently set. The earlier call in resetChartStyle ran against the previous data.
        chart.setVisibleXRangeMaximum(21f);
        chart.invalidate(); //刷新
    }




    /**
     * Same flow as updateBarAndLine without the line series. values, valuesLabels and colors are
     * read at the same index, so the label and colour lists need at least as many entries as
     * values.
     */
    public void updateBars(List<String> xAxisValues, List<List<Float>> values, List<String> valuesLabels,List<Integer>colors) {

        resetChartStyle();

        setXAxisLabels(xAxisValues);

        styleLeftAxis();

        CombinedData combinedData = new CombinedData();
        combinedData.setData(buildGroupedBarData(values, valuesLabels, colors));

        chart.setData(combinedData);
        chart.setVisibleXRangeMaximum(21f);
        chart.invalidate(); //刷新
    }

    /**
     * Lines only: each inner list becomes one smooth line, and its label and colour resource id
     * are taken from the same position.
     */
    public void updateLines(List<String> xAxisValues, List<List<Float>> values, List<String> valuesLabels,List<Integer> colors) {

        resetChartStyle();
        setXAxisLabels(xAxisValues);
        styleLeftAxis();

        CombinedData combinedData = new CombinedData();
        combinedData.setData(buildGroupedLineData(values, valuesLabels, colors));

        chart.setData(combinedData);
        chart.setVisibleXRangeMaximum(21f);
        chart.invalidate(); //刷新
    }


    /**
     * One bar series. Unlike the grouped variants it also fixes the x axis range around the bars,
     * and color is unboxed, so a null Integer throws before anything is drawn.
     */
    public void updateSingleBar(List<String> xAxisValues, List<Float> values, String valuesLabel, Integer color) {

        resetChartStyle();

        setXAxisLabels(xAxisValues);

        styleLeftAxis();

        CombinedData combinedData = new CombinedData();
        combinedData.setData(buildBarData(values, valuesLabel, color));

        chart.setData(combinedData);
        chart.setVisibleXRangeMaximum(21f);
        chart.invalidate(); //刷新
    }


    /**
     * One bar per value at x = index. color is a colour resource id resolved through the context,
     * not an ARGB value.
     */
    public final BarData buildBarData(List<Float> values, String label, int color) {
        BarData barData = new BarData();// 数据集实体集合

        ArrayList<BarEntry> yValues = new ArrayList<>();
        //组装数据点
        for (int i = 0; i < values.size(); i++) {
            yValues.add(new BarEntry(i, values.get(i)));
        }

        BarDataSet barDataSet = new BarDataSet(yValues, label);
        barDataSet.setColor(context.getResources().getColor(color));
        barDataSet.setDrawValues(false);
        barDataSet.setHighlightEnabled(false);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);//设置为左侧轴

        barData.addDataSet(barDataSet); //添加数据

        // Shows only the integer part of positive values: 3.7 prints as 3, while 0 and -2 print as
        // empty text. Value drawing is switched off above, so this formatter only shows if that
        // setting changes.
        barData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandle) {
                int val = (int) value;
                return val > 0 ? "" + val : "";
            }
        });


        // Padding around bar centres at 0 to size-1, so the edge bars are not cut off. E.g. 5
        // values give an axis from -0.6 to 4.6.
        xAxis.setAxisMinimum(0f - 0.6f); //这个只剩很重要
        xAxis.setAxisMaximum((float) (values.size() - 1 + 0.6));  //这个只剩很重要


        return barData;
    }


    /**
     * Each inner list becomes one bar data set with entries at x = 0 to n-1 before grouping.
     * labels and colors are read at the same index i.
     */
    public final BarData buildGroupedBarData(List<List<Float>> values, List<String> labels, List<Integer> colors) {


        List<IBarDataSet> barDataSets = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {

            ArrayList<BarEntry> yValues = new ArrayList<>();
            //组装数据点
            for (int j = 0; j < values.get(i).size(); j++) {
                yValues.add(new BarEntry(j, values.get(i).get(j)));
            }

            BarDataSet barDataSet = new BarDataSet(yValues, labels.get(i));
            barDataSet.setDrawValues(false);
            barDataSet.setColor(context.getResources().getColor(colors.get(i)));
            barDataSet.setValueTextColor(context.getResources().getColor(R.color.black));
            barDataSet.setValueTextSize(10f);
            barDataSet.setHighlightEnabled(false); // 默认情况下（点击数值时）所有锁定值都会加粗，false 则关闭
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);//设置为左侧轴
            barDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandle) {
                    int val = (int) value;
                    return val > 0 ? "" + val : "";
                }
            });

            barDataSets.add(barDataSet);
        }

        BarData barData = new BarData(barDataSets); // 数据集实体集合
        // Sizes bars so that one group spans exactly one x unit. With k data sets, w = 0.088 / k
        // and the group width is (9w + w) × k + 0.12 = 0.88 + 0.12 = 1. For k = 2, w = 0.044, each
        // bar is 0.396 wide, and the group is (0.396 + 0.044) × 2 + 0.12 = 1.0.
        double barWidth = 0.88 / values.size() / 10;
        barData.setBarWidth((float) (barWidth * 9)); // set the width of each bar
        // Moves the entries, starting at x = 0, so that group j occupies [j, j + 1). The library
        // requires at least two data sets here and throws otherwise.
        barData.groupBars(0f, 0.12f, (float) barWidth);


        return barData;
    }

    /**
     * A single smooth line with points at x = index. Circles and values are hidden, and every
     * colour comes from the given resource id.
     */
    public final LineData buildLineData(List<Float> values, String label, int color) {
        LineData lineData = new LineData();

        ArrayList<Entry> yValues = new ArrayList<>();
        //组装数据点
        for (int i = 0; i < values.size(); i++) {
            yValues.add(new Entry(i, values.get(i)));
        }
        LineDataSet lineDataSet = new LineDataSet(yValues, label);
        lineDataSet.setColor(context.getResources().getColor(color));
        lineDataSet.setCircleColor(context.getResources().getColor(color));
        lineDataSet.setValueTextColor(context.getResources().getColor(color));
        lineDataSet.setCircleSize(1f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);   // 使其平滑
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);//设置为左侧轴
        lineDataSet.setHighlightEnabled(false); // 默认情况下（点击数值时）所有锁定值都会加粗，false 则关闭
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandle) {
                int val = (int) value;
                return val > 0 ? "" + val : "";
            }
        });


        lineData.addDataSet(lineDataSet);


        return lineData;
    }


    /**
     * One line data set per inner list, with points at x = j. An empty values list yields an empty
     * LineData.
     */
    public final LineData buildGroupedLineData(List<List<Float>> values, List<String> labels, List<Integer> colors) {
        LineData lineData = new LineData();
        for (int i = 0; i < values.size(); i++) {

            ArrayList<Entry> yValues = new ArrayList<>();
            //组装数据点
            for (int j = 0; j < values.get(i).size(); j++) {
                yValues.add(new Entry(j, values.get(i).get(j)));
            }
            LineDataSet lineDataSet = new LineDataSet(yValues, labels.get(i));
            lineDataSet.setColor(context.getResources().getColor(colors.get(i)));
            lineDataSet.setCircleColor(colors.get(i));
            lineDataSet.setValueTextColor(context.getResources().getColor(R.color.black));
            lineDataSet.setHighlightEnabled(false); // 默认情况下（点击数值时）所有锁定值都会加粗，false 则关闭
            lineDataSet.setCircleSize(1f);
            lineDataSet.setDrawCircles(false);   // 锁定值得点不显示
            lineDataSet.setDrawValues(false);        // 锁定值不显示
            lineDataSet.setValueTextSize(10f);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);   // 使其平滑
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT); // 设置为左侧轴
            lineDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandle) {
                    int val = (int) value;
                    return val > 0 ? "" + val : "";
                }
            });


            lineData.addDataSet(lineDataSet);
        }
        return lineData;
    }


    /**
     * -- 图表的重置样式
     */
    public final void resetChartStyle() {
        //不显示描述
        chart.getDescription().setEnabled(false);
        // 置顶显示折线
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        // 不显示网格背景
        chart.setDrawGridBackground(false);
        // 是否显示边线
        chart.setDrawBorders(false);

        // 是否绘制柱状图背景
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        // 禁止 Y 轴方向缩放
        chart.setScaleYEnabled(false);
        // Applied before the new data exists, which is why each update method repeats it after
        // setData.
        chart.setVisibleXRangeMaximum(21f);

        //获取右边的轴线
        YAxis rightAxis = chart.getAxisRight();
        //设置图表右边的y轴禁用
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);

        Legend l = chart.getLegend();

        l.setWordWrapEnabled(false);
        // With the legend hidden, the series labels passed to the builders are not shown on
        // screen.
        l.setEnabled(false);


        rightAxis.setDrawGridLines(false); // 右侧 Y 轴不绘制网格线
        rightAxis.setMaxWidth(36);


        // 左侧 Y 轴的配置
        leftAxis.setAxisMaximum(100f); // 设置最大值
        leftAxis.setLabelCount(4, false); // 轴标签的步长
        // Both this setting and the 100 maximum above are replaced by styleLeftAxis, which every
        // update method calls right after this method.
        leftAxis.setDrawGridLines(true); // 左侧 Y 轴绘制网格线
        leftAxis.setMaxWidth(20);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineWidth(1);
    }

    /**
     * Styles the bottom x axis and maps each axis position to a label. It also redraws, but the
     * update methods redraw again once the data is set.
     */
    public void setXAxisLabels(final List<String> labels) {
        // Same axis that the xAxis field holds, fetched again from the chart.
        XAxis xAxis = chart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 将 X 轴布局固定在底部
        xAxis.setDrawGridLines(false); // X 轴不绘制网格线
        xAxis.setAxisLineWidth(2);
        xAxis.setLabelCount(10);
        xAxis.setDrawAxisLine(false);
        xAxis.setAvoidFirstLastClipping(true);

        // 只给大于 0 的位置显示标签，按标签数取模
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Positions are truncated and then wrapped by the label count: with 7 labels, 9.0
                // and 9.8 both show labels.get(2), while 0 and negative positions show nothing. An
                // empty labels list throws ArithmeticException as soon as a positive position is
                // formatted.
                if (value > 0) {
                    final int v = (int) value;
                    return labels.get(v % labels.size());
                } else {
                    return "";
                }
            }


        });


        chart.invalidate();
    }


    /**
     * Sets the left axis to run from 0 up to a top derived from maxValue, with black 14-size text
     * and no grid lines.
     */
    public final void styleLeftAxis() {

        YAxis leftAxis = chart.getAxisLeft();  // 单坐标
        leftAxis.setTextSize(14);
        leftAxis.setTextColor(Color.BLACK);

        // Y 轴的最大值
        if (Math.ceil(maxValue) > 10) {
            // Above 10, the top is maxValue rounded up, so 37.2 gives 38. Otherwise 5 is added
            // first to leave headroom: 6.3 gives ceil(11.3) = 12, and exactly 10 gives 15.
            leftAxis.setAxisMaximum((float) Math.ceil(maxValue));
        } else {
            leftAxis.setAxisMaximum((float) Math.ceil(maxValue + 5f));
        }

        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(4);
        // Turns off the grid lines that resetChartStyle enabled.
        leftAxis.setDrawGridLines(false);
    }


}
