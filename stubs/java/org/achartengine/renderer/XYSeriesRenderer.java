// Stand-in for the AChartEngine library (org.achartengine, not served): how one series is drawn.
package org.achartengine.renderer;

import android.graphics.Color;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {
    private int mColor = Color.BLUE;
    private float mLineWidth = 1f;
    private PointStyle mPointStyle = PointStyle.POINT;

    public int getColor() { return mColor; }

    public void setColor(int color) { mColor = color; }

    public float getLineWidth() { return mLineWidth; }

    public void setLineWidth(float lineWidth) { mLineWidth = lineWidth; }

    public PointStyle getPointStyle() { return mPointStyle; }

    /**
     * Unused here: this stub draws no point markers, unlike AChartEngine.
     */
    public void setPointStyle(PointStyle style) { mPointStyle = style; }
}
