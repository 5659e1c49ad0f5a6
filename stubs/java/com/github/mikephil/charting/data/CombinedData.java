// Stand-in for the MPAndroidChart 3.0.x library (not served): bars and lines in one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private LineData mLineData;
    private BarData mBarData;

    public void setData(LineData data) {
        mLineData = data;
        rebuild();
    }

    public void setData(BarData data) {
        mBarData = data;
        rebuild();
    }

    public LineData getLineData() { return mLineData; }

    public BarData getBarData() { return mBarData; }

    /**
     * Lists bar sets before line sets, while MPAndroidChart lists line sets first, then bars.
     */
    private void rebuild() {
        List<IDataSet<? extends Entry>> all = new ArrayList<>();
        if (mBarData != null) all.addAll(mBarData.getDataSets());
        if (mLineData != null) all.addAll(mLineData.getDataSets());
        mDataSets = all;
    }
}
