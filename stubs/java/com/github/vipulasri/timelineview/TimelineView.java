// Stand-in for the TimelineView library (com.github.vipulasri, not served): a marker circle with a line above and
// below it; the first row has no line above, the last none below.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStartLineColor = Color.GRAY;
    private int mEndLineColor = Color.GRAY;
    private int mMarkerColor = Color.rgb(0, 96, 102);
    private boolean mDrawStartLine = true;
    private boolean mDrawEndLine = true;

    public TimelineView(Context context) {
        super(context);
    }

    /**
     * Layout attributes reach only View here, while the library reads its marker, sizes and line
     * colours from them.
     */
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The line type of the row at this position in a list of total rows. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) return ONLYONE;
        if (position == 0) return START;
        if (position == totalSize - 1) return END;
        return NORMAL;
    }

    public void initLine(int viewType) {
        mDrawStartLine = viewType != START && viewType != ONLYONE;
        mDrawEndLine = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    public void setStartLineColor(int color, int viewType) {
        mStartLineColor = color;
        initLine(viewType);
    }

    public void setEndLineColor(int color, int viewType) {
        mEndLineColor = color;
        initLine(viewType);
    }

    /**
     * Draws a plain filled circle sized from the view, where the library draws its configurable
     * marker drawable.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 6f;
        mPaint.setStrokeWidth(Math.max(2f, radius / 3f));
        if (mDrawStartLine) {
            mPaint.setColor(mStartLineColor);
            canvas.drawLine(cx, 0, cx, cy - radius, mPaint);
        }
        if (mDrawEndLine) {
            mPaint.setColor(mEndLineColor);
            canvas.drawLine(cx, cy + radius, cx, getHeight(), mPaint);
        }
        mPaint.setColor(mMarkerColor);
        canvas.drawCircle(cx, cy, radius, mPaint);
    }
}
