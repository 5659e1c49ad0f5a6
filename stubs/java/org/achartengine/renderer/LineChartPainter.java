// Stand-in for the AChartEngine library (org.achartengine, not served): draws a dataset as smoothed lines with a renderer's look.
package org.achartengine.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;

import java.text.DecimalFormat;

public final class LineChartPainter {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mFormat = new DecimalFormat("#.##");

    /**
     * Unlike AChartEngine, which draws the x and y axis titles and marks each point by the series'
     * point style, this stub draws neither, so xTitle, yTitle, axisTitleTextSize, pointSize and
     * the point style go unused.
     */
    public void draw(Canvas canvas, int width, int height, XYMultipleSeriesDataset dataset,
            XYMultipleSeriesRenderer r, float smoothness) {
        if (r.marginsColor != 0) canvas.drawColor(r.marginsColor);
        float left = r.margins[1];
        float top = r.margins[0] + r.chartTitleTextSize;
        float right = width - r.margins[3];
        float bottom = height - r.margins[2] - r.legendTextSize * 1.5f;
        if (right <= left || bottom <= top) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(r.backgroundColor);
        canvas.drawRect(left, top, right, bottom, mPaint);
        double xMin = r.range[0], xMax = r.range[1], yMin = r.range[2], yMax = r.range[3];
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;

        mPaint.setTextSize(r.labelsTextSize);
        mPaint.setStrokeWidth(1f);
        for (int i = 0; i <= r.xLabels; i++) {
            double x = xMin + (xMax - xMin) * i / Math.max(r.xLabels, 1);
            float px = (float) (left + (x - xMin) / (xMax - xMin) * (right - left));
            if (r.showGrid) {
                mPaint.setColor(r.gridColor);
                canvas.drawLine(px, top, px, bottom, mPaint);
            }
            mPaint.setColor(r.labelsColor);
            mPaint.setTextAlign(r.xLabelsAlign);
            canvas.drawText(mFormat.format(x), px, bottom + r.labelsTextSize, mPaint);
        }
        for (int i = 0; i <= r.yLabels; i++) {
            double y = yMin + (yMax - yMin) * i / Math.max(r.yLabels, 1);
            float py = (float) (bottom - (y - yMin) / (yMax - yMin) * (bottom - top));
            if (r.showGrid) {
                mPaint.setColor(r.gridColor);
                canvas.drawLine(left, py, right, py, mPaint);
            }
            mPaint.setColor(r.labelsColor);
            mPaint.setTextAlign(r.yLabelsAlign);
            canvas.drawText(mFormat.format(y), left - 2, py, mPaint);
        }
        mPaint.setColor(r.axesColor);
        canvas.drawLine(left, bottom, right, bottom, mPaint);
        canvas.drawLine(left, top, left, bottom, mPaint);

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        int count = Math.min(dataset.getSeriesCount(), r.getSeriesRendererCount());
        for (int s = 0; s < count; s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer sr = r.getSeriesRendererAt(s);
            Path path = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < series.getItemCount(); i++) {
                float px = (float) (left + (series.getX(i) - xMin) / (xMax - xMin) * (right - left));
                float py = (float) (bottom - (series.getY(i) - yMin) / (yMax - yMin) * (bottom - top));
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    float dx = (px - prevX) * smoothness;
                    path.cubicTo(prevX + dx, prevY, px - dx, py, px, py);
                }
                prevX = px;
                prevY = py;
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(sr.getColor());
            mPaint.setStrokeWidth(sr.getLineWidth());
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
        canvas.restore();

        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(r.labelsColor);
        mPaint.setTextSize(r.chartTitleTextSize);
        if (r.chartTitle != null) canvas.drawText(r.chartTitle, (left + right) / 2f, r.margins[0] + r.chartTitleTextSize / 2f, mPaint);
        mPaint.setTextSize(r.legendTextSize);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float lx = left;
        float ly = height - r.margins[2];
        for (int s = 0; s < count; s++) {
            String title = dataset.getSeriesAt(s).getTitle();
            if (title == null) continue;
            mPaint.setColor(r.getSeriesRendererAt(s).getColor());
            canvas.drawRect(lx, ly - r.legendTextSize / 2f, lx + r.legendTextSize, ly, mPaint);
            lx += r.legendTextSize * 1.3f;
            canvas.drawText(title, lx, ly, mPaint);
            lx += mPaint.measureText(title) + r.legendTextSize;
        }
    }
}
