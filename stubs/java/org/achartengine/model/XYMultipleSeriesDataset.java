// Stand-in for the AChartEngine library (org.achartengine, not served): the series of one chart, paired with its renderers by position.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
    private final List<XYSeries> mSeries = new ArrayList<>();

    public synchronized void addSeries(XYSeries series) { mSeries.add(series); }

    public synchronized void removeSeries(XYSeries series) { mSeries.remove(series); }

    public synchronized int getSeriesCount() { return mSeries.size(); }

    public synchronized XYSeries getSeriesAt(int index) { return mSeries.get(index); }
}
