// Stand-in for the AChartEngine library (org.achartengine, not served): the look of the whole chart: titles, range, labels, margins, grid and the
// series renderers.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {
    String chartTitle = "";
    String xTitle = "";
    String yTitle = "";
    double[] range = {0, 1, 0, 1};
    int labelsColor = Color.LTGRAY;
    int xLabels = 5;
    int yLabels = 5;
    Paint.Align xLabelsAlign = Paint.Align.CENTER;
    Paint.Align yLabelsAlign = Paint.Align.CENTER;
    float axisTitleTextSize = 12;
    float chartTitleTextSize = 15;
    float labelsTextSize = 10;
    float legendTextSize = 12;
    float pointSize = 3;
    boolean fitLegend;
    int[] margins = {20, 30, 10, 20};
    boolean showGrid;
    boolean zoomXEnabled = true;
    boolean zoomYEnabled = true;
    boolean panXEnabled = true;
    boolean panYEnabled = true;
    int axesColor = Color.LTGRAY;
    int gridColor = Color.argb(75, 200, 200, 200);
    int backgroundColor = Color.BLACK;
    int marginsColor = Color.TRANSPARENT;
    final List<XYSeriesRenderer> seriesRenderers = new ArrayList<>();

    public void setChartTitle(String title) { chartTitle = title; }

    /**
     * Kept only: this stub never draws axis titles, which AChartEngine shows beside the axes.
     */
    public void setXTitle(String title) { xTitle = title; }

    public void setYTitle(String title) { yTitle = title; }

    /** x minimum, x maximum, y minimum, y maximum. */
    public void setRange(double[] range) { this.range = range.clone(); }

    public void setLabelsColor(int color) { labelsColor = color; }

    public void setXLabels(int count) { xLabels = count; }

    public void setYLabels(int count) { yLabels = count; }

    public void setXLabelsAlign(Paint.Align align) { xLabelsAlign = align; }

    public void setYLabelsAlign(Paint.Align align) { yLabelsAlign = align; }

    public void setAxisTitleTextSize(float size) { axisTitleTextSize = size; }

    public void setChartTitleTextSize(float size) { chartTitleTextSize = size; }

    public void setLabelsTextSize(float size) { labelsTextSize = size; }

    public void setLegendTextSize(float size) { legendTextSize = size; }

    /**
     * Unused here, as this stub draws no point markers; AChartEngine sizes its markers by it.
     */
    public void setPointSize(float size) { pointSize = size; }

    public void setFitLegend(boolean fit) { fitLegend = fit; }

    /** top, left, bottom, right, in pixels. */
    public void setMargins(int[] margins) { this.margins = margins.clone(); }

    public void setShowGrid(boolean showGrid) { this.showGrid = showGrid; }

    /**
     * Stored but read nowhere in this stub; AChartEngine's view uses these switches to allow
     * zooming by touch.
     */
    public void setZoomEnabled(boolean x, boolean y) { zoomXEnabled = x; zoomYEnabled = y; }

    public void setPanEnabled(boolean x, boolean y) { panXEnabled = x; panYEnabled = y; }

    public void setAxesColor(int color) { axesColor = color; }

    public void setGridColor(int color) { gridColor = color; }

    public void setBackgroundColor(int color) { backgroundColor = color; }

    public void setMarginsColor(int color) { marginsColor = color; }

    public void addSeriesRenderer(XYSeriesRenderer renderer) { seriesRenderers.add(renderer); }

    public int getSeriesRendererCount() { return seriesRenderers.size(); }

    public XYSeriesRenderer getSeriesRendererAt(int index) { return seriesRenderers.get(index); }
}
