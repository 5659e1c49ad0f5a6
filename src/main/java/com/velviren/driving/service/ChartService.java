/*
 * Builds and updates an AChartEngine cubic line chart that holds three series side by side. A
 * caller first runs createDataset and configureRenderer, which fill the dataset and renderer
 * fields. It then runs createChartView, which needs both and stores the view. Every later update
 * method repaints that view, so the view must already exist. refreshSeries turns the three series
 * into scrolling traces, while loadPoints replaces them with one data trace and two flat border
 * lines.
 */
package com.velviren.driving.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.IBinder;

import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import org.achartengine.ChartFactory;

public class ChartService extends Service {
    public Context context;
    public GraphicalView chartView;
    public XYMultipleSeriesDataset dataset;
    public XYMultipleSeriesRenderer renderer;
    /**
     * One renderer per series; configureRenderer adds them in the same order the series enter
     * dataset, and that order is how each series gets its color.
     */
    public XYSeriesRenderer primaryRenderer, secondaryRenderer, tertiaryRenderer;// 添加绘制点的不同样式
    public XYSeries primarySeries, secondarySeries, tertiarySeries;
    /**
     * Cap on how many old points refreshSeries keeps per series, so a series holds at most
     * maxPoints + 1 items right after a refresh.
     */
    public final int maxPoints = 200;

    public ChartService(Context context) {
        this.context = context;
    }

    public GraphicalView createChartView() {
        // A smoothness of 0.1 is passed to the cubic line chart; dataset and renderer must already
        // be set, and this stored view is what every update method repaints.
        chartView = ChartFactory.getCubeLineChartView(context, dataset, renderer, 0.1f);
        chartView.setBackgroundColor(Color.argb(0x28, 0xb5, 0xb5, 0xb5));
        return chartView;
    }

    /**
     * Pushes one new value per series: lprate, rprate and hprate go in at x = 0, and each kept old
     * point moves 0.05 to the right. Example: a point at (0.10, 3) becomes (0.15, 3), so a value
     * sits at x = 1.0 twenty refreshes after it was added.
     */
    public void refreshSeries(float lprate, float rprate, float hprate) {
        float[] pointsLX = new float[maxPoints];
        float[] pointsLY = new float[maxPoints];
        float[] pointsRX = new float[maxPoints];
        float[] pointsRY = new float[maxPoints];
        float[] pointsHX = new float[maxPoints];
        float[] pointsHY = new float[maxPoints];
        // The series are detached while they are rebuilt, then added back below in the same order,
        // which keeps each one paired with its renderer.
        dataset.removeSeries(primarySeries);
        dataset.removeSeries(secondarySeries);
        dataset.removeSeries(tertiarySeries);
        // The count comes from the primary series only, so the other two must hold at least as
        // many items; items at index 200 and above are dropped.
        int pointCount = primarySeries.getItemCount();
        if (pointCount > maxPoints)
            pointCount = maxPoints;
        for (int i = 0; i < pointCount; i++) {
            // Values are copied into arrays first because clear() below discards them; the added
            // 0.05 is what scrolls older samples to the right.
            pointsLX[i] = (float) (primarySeries.getX(i) + 0.05F);
            pointsLY[i] = (float) primarySeries.getY(i);
            pointsRX[i] = (float) (secondarySeries.getX(i) + 0.05F);
            pointsRY[i] = (float) secondarySeries.getY(i);
            pointsHX[i] = (float) (tertiarySeries.getX(i) + 0.05F);
            pointsHY[i] = (float) tertiarySeries.getY(i);
        }

        primarySeries.clear();
        secondarySeries.clear();
        tertiarySeries.clear();
        primarySeries.add(0, lprate);
        secondarySeries.add(0, rprate);
        tertiarySeries.add(0, hprate);

        for (int i = 0; i < pointCount; i++) {
            primarySeries.add(pointsLX[i], pointsLY[i]);
            secondarySeries.add(pointsRX[i], pointsRY[i]);
            tertiarySeries.add(pointsHX[i], pointsHY[i]);
        }
        dataset.addSeries(primarySeries);
        dataset.addSeries(secondarySeries);
        dataset.addSeries(tertiarySeries);

        chartView.repaint();
    }

    /**
     * 创建数据集
     */
    public void createDataset(String LTitle, String RTitle, String YTitle) {

        dataset = new XYMultipleSeriesDataset();
        // 创建数据集中的每一个序列，需要使用数据集序列 XYseries
        // 设置当前序列名称
        primarySeries = new XYSeries(LTitle);
        dataset.addSeries(primarySeries);
        secondarySeries = new XYSeries(RTitle);
        dataset.addSeries(secondarySeries);
        tertiarySeries = new XYSeries(YTitle);
        dataset.addSeries(tertiarySeries);
    }


    /**
     * 配置渲染器
     */
    public void configureRenderer(double xMin, double xMax, double yMin, double yMax, String title, String xTitle, String yTitle, int axesColor, int labelsColor, int L_color, int R_Color, int H_Color, int gridColor) {

        renderer = new XYMultipleSeriesRenderer();
        if (title != null) {
            renderer.setChartTitle(title);// 标题
        }
        renderer.setXTitle(xTitle);// x轴标题
        renderer.setYTitle(yTitle);// y轴标题
        renderer.setRange(new double[]{xMin, xMax, yMin, yMax});// 设置显示范围
        renderer.setLabelsColor(labelsColor); // 设置标签颜色
        renderer.setXLabels(10); // 设置x轴刻度个数
        renderer.setYLabels(10); // 设置y轴刻度个数
        renderer.setXLabelsAlign(Paint.Align.RIGHT); // 将X刻度的排列设置为右对齐
        renderer.setYLabelsAlign(Paint.Align.RIGHT);// 将Y刻度的排列设置为右对齐
        renderer.setAxisTitleTextSize(20); // 设置xy轴文字尺寸
        renderer.setChartTitleTextSize(20); // 设置图表标题文字的大小
        renderer.setLabelsTextSize(20); // 设置坐标轴刻度文字的大小
        renderer.setLegendTextSize(20); // 设置图例文字大小
        renderer.setPointSize(5f);// 设置点的大小
        renderer.setFitLegend(true);// 设置图例自适应
        renderer.setMargins(new int[]{20, 30, 15, 20});// 上、左、下、右
        renderer.setShowGrid(true); // 显示网格
        //设置X轴可缩放，Y轴不可缩放
        renderer.setZoomEnabled(true, false);
        renderer.setAxesColor(axesColor);//设置坐标轴颜色
        renderer.setGridColor(gridColor);//设置网格颜色
        renderer.setBackgroundColor(Color.WHITE);
        renderer.setMarginsColor(Color.WHITE);
        // Panning is off on both axes, so X zoom is the only way to change the visible window.
        renderer.setPanEnabled(false, false);

        primaryRenderer = new XYSeriesRenderer();
        primaryRenderer.setColor(L_color);// 设置不同样式
        primaryRenderer.setLineWidth(3f);
        primaryRenderer.setPointStyle(PointStyle.POINT);
        renderer.addSeriesRenderer(primaryRenderer);

        secondaryRenderer = new XYSeriesRenderer();
        secondaryRenderer.setColor(R_Color);// 设置不同样式
        secondaryRenderer.setLineWidth(3f);
        secondaryRenderer.setPointStyle(PointStyle.POINT);
        renderer.addSeriesRenderer(secondaryRenderer);

        tertiaryRenderer = new XYSeriesRenderer();
        tertiaryRenderer.setColor(H_Color);// 设置不同样式
        tertiaryRenderer.setLineWidth(3f);
        tertiaryRenderer.setPointStyle(PointStyle.POINT);
        renderer.addSeriesRenderer(tertiaryRenderer);
    }

    // 添加单点数据
    public void addPrimaryPoint(double x, double y) {
        primarySeries.add(x, y);
        chartView.repaint();
    }

    // 添加批量数据
    public void addPoints(List<Double> xValues, List<Double> yValues) {
        // Values are paired by index; yValues must be at least as long as xValues, or get throws.
        for (int i = 0; i < xValues.size(); i++) {
            primarySeries.add(xValues.get(i), yValues.get(i));
        }
        chartView.repaint();
    }

    // 清空后载入批量数据
    public void loadPoints(float[] oldXarry, float[] oldYarry, float leftBorder, float rightBorder) {
        primarySeries.clear();
        secondarySeries.clear();
        tertiarySeries.clear();
        // oldYarry must be at least as long as oldXarry. The secondary and tertiary series become
        // flat lines at rightBorder and leftBorder over the same x values. For example, x values
        // 0, 1, 2 with rightBorder 5 give (0,5), (1,5), (2,5).
        for (int i = 0; i < oldXarry.length; i++) {
            primarySeries.add(oldXarry[i], oldYarry[i]);
            secondarySeries.add(oldXarry[i], rightBorder);
            tertiarySeries.add(oldXarry[i], leftBorder);
        }
        chartView.repaint();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: if the process is killed, the system does not recreate this service.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
