// Stand-in for the AChartEngine library (org.achartengine, not served): the view that shows a chart; repaint() draws it again after the data changed.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.LineChartPainter;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * AChartEngine's view pans and zooms on touch; this stub handles no touch, so pan and zoom
 * switches do nothing.
 */
public class GraphicalView extends View {
    private final XYMultipleSeriesDataset mDataset;
    private final XYMultipleSeriesRenderer mRenderer;
    private final float mSmoothness;
    private final LineChartPainter mPainter = new LineChartPainter();

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
            float smoothness) {
        super(context);
        mDataset = dataset;
        mRenderer = renderer;
        mSmoothness = smoothness;
    }

    public void repaint() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPainter.draw(canvas, getWidth(), getHeight(), mDataset, mRenderer, mSmoothness);
    }
}
