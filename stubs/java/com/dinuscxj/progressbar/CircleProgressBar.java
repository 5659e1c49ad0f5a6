// Stand-in for the CircleProgressBar library (com.dinuscxj, not served): a ring filled clockwise to progress/max,
// drawn on a grey ring.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    private int mMax = 100;
    private int mProgressColor = Color.rgb(12, 93, 98);
    private int mBackgroundColor = Color.rgb(220, 220, 220);

    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getProgress() { return mProgress; }

    public void setProgress(int progress) {
        // kept as given: callers set the progress before the max it is drawn against
        mProgress = Math.max(0, progress);
        invalidate();
    }

    public int getMax() { return mMax; }

    public void setMax(int max) {
        mMax = Math.max(1, max);
        invalidate();
    }

    /** The ring is drawn in one colour: the start colour (the end colour is accepted and kept by the start). */
    public void setProgressStartColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        mRect.set(left, top, left + size, top + size);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(mBackgroundColor);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(mProgressColor);
        canvas.drawArc(mRect, -90, 360f * Math.min(mProgress, mMax) / mMax, false, mPaint);
    }
}
