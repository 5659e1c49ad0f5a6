/*
 * Draws a ring of six colored arcs laid end to end, each slice's sweep being its value against
 * maxValue out of 360 degrees. Values come from the six-value constructor or the public slice
 * fields. onMeasure fixes a square side in size, and onDraw hands the canvas to drawArcs, which
 * derives every arc's bounds from size and strokeWidth. One shared Paint is reset at the start and
 * end of each drawing method so settings from one draw do not leak into the next.
 */
package com.velviren.driving.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * @Description 饼状图
 */

public class PieCharView extends View {


    public Context context;
    public static final String TAG = "PieCharView";
    public int size;//边长，一半即圆心的坐标
    public int strokeWidth;
    public Paint paint;
    public int colorCyan = Color.parseColor("#2BBCFF");
    public int colorRed = Color.parseColor("#FF4A65");
    public int colorOrange = Color.parseColor("#FFA42D");
    public int colorBlue = Color.parseColor("#3675FF");
    public int colorCoral = Color.parseColor("#FC675E");
    public int colorDarkOrange = Color.parseColor("#ED6B1A");
    public SweepGradient gradientCoral;
    public SweepGradient gradientOrange;
    public SweepGradient gradientStart;
    public SweepGradient gradientBlue;
    public SweepGradient gradientDarkOrange;
    public SweepGradient gradientSpare;
    public int totalAngle = 360;
    public float maxValue = 100f;
    public float sliceValue1 = 16.6f;
    public float sliceValue2 = 16.6f;
    public float sliceValue3 = 16.6f;
    public float sliceValue4 = 16.6f;
    public float sliceValue5 = 16.6f;
    public float sliceValue6 = 16.6f;

    public int startAngle = -90;
    public boolean dirty = false;
    public boolean enabled = false;
    public boolean clipped = false;
    public boolean animated = false;
    public boolean labelVisible = false;

    public PieCharView(Context context) {
        super(context);
        this.context = context;
        strokeWidth = dpToPx(20);
        paint = new Paint();
    }

    public PieCharView(Context context, float value1, float value2, float value3, float value4, float value5, float value6) {
        super(context);
        this.context = context;
        strokeWidth = dpToPx(20);
        sliceValue1 = value1;
        sliceValue2 = value2;
        sliceValue3 = value3;
        sliceValue4 = value4;
        sliceValue5 = value5;
        sliceValue6 = value6;
        paint = new Paint();
    }

    public PieCharView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        strokeWidth = dpToPx(20);
        paint = new Paint();
    }

    public PieCharView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        strokeWidth = dpToPx(20);
        paint = new Paint();
    }


    /**
     * Converts dp to whole pixels, rounding to nearest: at density 2.625, 20 dp gives 52.5 + 0.5 =
     * 53.
     */
    public final int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }


    /**
     * 测量,设置默认大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is consulted and the height copies it, so the view is square. size
        // starts at 0, so unless the width is exact or size was set beforehand, resolveSize yields
        // 0.
        int width = resolveSize(size, widthMeasureSpec);
        int height = width;
        size = width;
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawArcs(canvas);
    }

    public final void drawArcs(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Round caps extend each arc end by half the stroke width, so neighboring slices overlap
        // and the one drawn later covers the joint.
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The default 16.6 gives 16.6 / 100 × 360 = 59.76 degrees, so six defaults total 358.56
        // and leave a small gap in the ring.
        float angle1 = (sliceValue1 / maxValue) * totalAngle;
        float angle2 = (sliceValue2 / maxValue) * totalAngle;
        float angle3 = (sliceValue3 / maxValue) * totalAngle;
        float angle4 = (sliceValue4 / maxValue) * totalAngle;
        float angle5 = (sliceValue5 / maxValue) * totalAngle;
        float angle6 = (sliceValue6 / maxValue) * totalAngle;

        canvas.save();
        // Rotating 90 degrees about the center moves the 0-degree start from 3 o'clock to 6
        // o'clock, so the first slice begins at the bottom and slices run clockwise.
        canvas.rotate(90, size / 2, size / 2);
        //1、画青色
        paint.setColor(colorCyan);
        // The oval is inset by strokeWidth / 2 on every side so the centered stroke stays inside
        // the view; each later slice starts at the sum of the sweeps before it.
        canvas.drawArc(strokeWidth / 2,
                strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2, 0, angle1, false, paint);

        //2画红色
        paint.setColor(colorRed);
        canvas.drawArc(strokeWidth / 2,
                strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2, angle1, angle2, false, paint);
        //3画橙色
        gradientOrange = new SweepGradient(size / 2, size / 2, new int[]{colorOrange, colorOrange}, null);
        paint.setShader(gradientOrange);
        canvas.drawArc(strokeWidth / 2,
                strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2, angle1 + angle2, angle3, false, paint);
        //4.第4个弧度

        gradientBlue = new SweepGradient(size / 2, size / 2, new int[]{colorBlue, colorBlue}, null);
        paint.setShader(gradientBlue);
        canvas.drawArc(strokeWidth / 2,
                strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2, angle1 + angle2 + angle3, angle4, false, paint);
        //5.第5个弧度
        gradientCoral = new SweepGradient(size / 2, size / 2, new int[]{colorCoral, colorCoral}, null);
        paint.setShader(gradientCoral);
        canvas.drawArc(strokeWidth / 2,
                strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2, angle1 + angle2 + angle3 + angle4, angle5, false, paint);
        //6.第6个弧度
        gradientDarkOrange = new SweepGradient(size / 2, size / 2, new int[]{colorDarkOrange, colorDarkOrange}, null);
        paint.setShader(gradientDarkOrange);
        canvas.drawArc(strokeWidth / 2,
                strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2, angle1 + angle2 + angle3 + angle4 + angle5, angle6, false, paint);

        Log.e("TGA--->angle", angle1 + "," + angle2 + "," + angle3 + "," + angle4 + "," + angle5 + "," + angle6);

        canvas.restore();
        paint.reset();
        paint.setAntiAlias(true);
    }


    /**
     * Places a label on the ring's centerline, radius size/2 - strokeWidth/2, at angleDegree
     * measured clockwise from 3 o'clock with no rotation, so 90 puts it at the bottom. The text is
     * centered on that point by its measured width and left bearing, with its bottom edge at the
     * point's y.
     */
    public final void drawLabel(Canvas canvas, String label, float angleDegree) {
        paint.reset();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextSize(10f);
        paint.setFakeBoldText(true);
        double angleRad = Math.toRadians(angleDegree);
        float textX = (float) (size / 2 + Math.cos(angleRad) * (size / 2 - strokeWidth / 2));
        float textY = (float) (size / 2 + Math.sin(angleRad) * (size / 2 - strokeWidth / 2));
        Rect bounds = new Rect();
        paint.getTextBounds(label, 0, label.length(), bounds);
        canvas.drawText(label, textX - bounds.width() / 2 - bounds.left, textY - bounds.bottom, paint);
        canvas.drawText(label, textX - bounds.width() / 2 - bounds.left, textY - bounds.bottom, paint);
    }

}
