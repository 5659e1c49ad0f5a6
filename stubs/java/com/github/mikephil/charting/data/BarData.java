// Stand-in for the MPAndroidChart 3.0.x library (not served): the bar sets of a chart, with the bar width and grouping of bars that share an x.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** In x units. */
    public float getBarWidth() { return mBarWidth; }

    public void setBarWidth(float barWidth) { mBarWidth = barWidth; }

    /**
     * Puts the n-th bars of all sets side by side in group n, which starts at fromX + n * group width; a group is
     * every set's bar plus barSpace, plus groupSpace. Each entry's x becomes its bar's centre.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = mDataSets.size();
        if (sets < 2) return;
        int groups = 0;
        for (IBarDataSet set : mDataSets) groups = Math.max(groups, set.getEntryCount());
        float groupWidth = sets * (mBarWidth + barSpace) + groupSpace;
        for (int g = 0; g < groups; g++) {
            float x = fromX + g * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : mDataSets) {
                x += barSpace / 2f;
                if (g < set.getEntryCount()) set.getEntryForIndex(g).setX(x + mBarWidth / 2f);
                x += mBarWidth + barSpace / 2f;
            }
        }
    }
}
