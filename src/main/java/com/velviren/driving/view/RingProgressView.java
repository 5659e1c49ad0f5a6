/*
 * Draws a circular progress ring: a track circle with an orange arc over it whose length is value
 * / maxValue of a full turn, optionally grown step by step by a CountDownTimer. When speed is
 * nonzero the first measure pass starts the countdown. Each tick sets progress and invalidates,
 * and drawProgress scales the arc by progress / countdownEnd. Attaching and detaching restart and
 * cancel the timer.
 */
package com.velviren.driving.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * @Description 环形进度图
 */

public class RingProgressView extends View {


    public Context context;
    public static final String TAG = "PieCharView";
    public int size;//边长，一半即圆心的坐标
    public int strokeWidth;
    public Paint paint;
    public int colorOrange = Color.parseColor("#FF9A2E");
    public int colorTrack = Color.parseColor("#AFCDCF");
    public int totalAngle = 360;
    public float maxValue = 100f;
    public float value = 20f;
    public int startOffset = 0;
    public boolean enabled = false;
    public boolean clipped = false;
    public boolean animated = false;
    public boolean dirty = false;
    public boolean labelVisible = false;
    public int speed = 0;
    public int progress = 300;
    private int countdownEnd; // the progress the running countdown counts up to
    private CountDownTimer countdownTimer;

    public RingProgressView(Context context) {
        super(context);
        this.context = context;
        strokeWidth = dpToPx(18);
        paint = new Paint();
    }

    public RingProgressView(Context context, float value) {
        super(context);
        this.context = context;
        strokeWidth = dpToPx(10);
        this.value = value;
        paint = new Paint();
    }

    public RingProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        strokeWidth = dpToPx(18);
        paint = new Paint();
    }

    public RingProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        strokeWidth = dpToPx(10);
        paint = new Paint();
    }


    public final int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }


    /**
     * 测量,设置默认大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is square and sized from the width spec; size stays 0 unless the width is
        // exact, and drawing uses it as the side length.
        int width = resolveSize(size, widthMeasureSpec);
        int height = width;
        size = width;
        setMeasuredDimension(width, height);
        // Starts the countdown on the first measure pass while speed is nonzero.
        if (speed != 0 && countdownTimer == null)
            startCountdown();
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawProgress(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A countdown cancelled by a detach runs again from the start when the view comes back.
        if (countdownTimer != null)
            countdownTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countdownTimer != null)
            countdownTimer.cancel();
    }

    public final void drawProgress(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A value of 0 is replaced by 1 so some arc shows; this writes the field, so the view
        // keeps 1 afterwards.
        if (value == 0)
            value = 1;
        // The sweep is negative, so the arc runs counterclockwise: value 20 gives -72 degrees, and
        // during a countdown at progress 100 of 300 it becomes -24.
        float offsetAngle = -(value / maxValue) * totalAngle;
        // While a countdown runs, the arc grows with progress until it reaches value.
        if (countdownTimer != null && countdownEnd > 0)
            offsetAngle = offsetAngle * progress / countdownEnd;
        canvas.save();
        // After the 180-degree turn, angle 0 points to 9 o'clock, so the orange arc starts at the
        // left. The track's sweep of 360 plus the arc's magnitude (432 for -72) draws the whole
        // ring beneath it.
        canvas.rotate(180, size / 2, size / 2);
        paint.setColor(colorTrack);
        RectF rectF = new RectF(strokeWidth / 2, strokeWidth / 2,
                size - strokeWidth / 2, size - strokeWidth / 2);
        canvas.drawArc(rectF, offsetAngle, totalAngle - offsetAngle, false, paint);
        paint.setColor(colorOrange);
        canvas.drawArc(rectF, 0, offsetAngle, false, paint);

        canvas.restore();
        paint.reset();
        paint.setAntiAlias(true);
    }


    /**
     * Counts progress up from 0 to its current value. The timer runs progress × speed ms and ticks
     * every speed ms, so speed must be nonzero, as onMeasure ensures. With progress 300 and speed
     * 10 it runs 3000 ms; at 2000 ms left, 200 steps remain and progress becomes 100. onFinish
     * sets the end value so the arc ends at value's full length.
     */
    public void startCountdown() {
        int startProgress = progress;
        countdownEnd = startProgress;
        countdownTimer = new CountDownTimer(startProgress * speed, speed) {

            @Override
            public void onTick(long millisUntilFinished) {
                int subProgress = (int) (millisUntilFinished / speed);
                setProgress(startProgress - subProgress);
                invalidate();
            }

            @Override
            public void onFinish() {
                setProgress(startProgress);
                invalidate();
                cancel();
            }
        };
        countdownTimer.start();
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Takes effect only at a later measure pass, and only while no countdown has been created yet.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
