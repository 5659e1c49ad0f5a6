// Stand-in for the MPAndroidChart 3.0.x library (not served): a vertical axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mMaxWidth = Float.POSITIVE_INFINITY;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }

    public YAxisLabelPosition getLabelPosition() { return mPosition; }

    public void setPosition(YAxisLabelPosition position) { mPosition = position; }

    /** The widest the label column may get, in dp. */
    public float getMaxWidth() { return mMaxWidth; }

    public void setMaxWidth(float maxWidth) { mMaxWidth = maxWidth; }
}
