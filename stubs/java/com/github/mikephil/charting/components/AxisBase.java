// Stand-in for the MPAndroidChart 3.0.x library (not served): an axis: its range, labels, grid lines and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    protected IAxisValueFormatter mAxisValueFormatter;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected float mAxisLineWidth = 1f;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected float mGranularity = 1f;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;

    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("#.#");

    public IAxisValueFormatter getValueFormatter() {
        // With no formatter set, this stub always formats with one optional decimal, whereas the
        // library's default formatter picks its decimal count from the axis range.
        if (mAxisValueFormatter == null) return (value, axis) -> DEFAULT_FORMAT.format(value);
        return mAxisValueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) { mAxisValueFormatter = formatter; }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }

    public float getAxisLineWidth() { return mAxisLineWidth; }

    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }

    public int getLabelCount() { return mLabelCount; }

    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(count, 25)); mForceLabels = false; }

    public void setLabelCount(int count, boolean force) { setLabelCount(count); mForceLabels = force; }

    public float getGranularity() { return mGranularity; }

    public void setGranularity(float granularity) { mGranularity = granularity; }

    public float getAxisMinimum() { return mAxisMinimum; }

    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }

    public float getAxisMaximum() { return mAxisMaximum; }

    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }

    public boolean isAxisMinCustom() { return mCustomAxisMin; }

    public boolean isAxisMaxCustom() { return mCustomAxisMax; }
}
