// Stand-in for the MPAndroidChart 3.0.x library (not served): a chart of bar and line sets, drawn in the given order.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private DrawOrder[] mDrawOrder = { DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE,
            DrawOrder.SCATTER };
    private boolean mDrawBarShadow;
    private boolean mHighlightFullBarEnabled;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DrawOrder[] getDrawOrder() { return mDrawOrder; }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) mDrawOrder = order;
    }

    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }

    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBarEnabled = enabled; }

    @Override
    protected float barWidth() {
        BarData bars = mData == null ? null : mData.getBarData();
        return bars != null ? bars.getBarWidth() : super.barWidth();
    }

    @Override
    protected List<? extends IDataSet<? extends Entry>> setsInDrawOrder() {
        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        for (DrawOrder order : mDrawOrder) {
            // Only BAR and LINE entries of the draw order add sets here, while the library also
            // draws bubble, candle and scatter data in their places.
            if (order == DrawOrder.BAR && mData.getBarData() != null) sets.addAll(mData.getBarData().getDataSets());
            if (order == DrawOrder.LINE && mData.getLineData() != null) sets.addAll(mData.getLineData().getDataSets());
        }
        return sets;
    }
}
