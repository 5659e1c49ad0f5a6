// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): a row of wheels (with their labels) whose text sizes and colours are set
// together.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelLayout extends LinearLayout {
    private final List<WheelView> mWheels = new ArrayList<>();

    public BaseWheelLayout(Context context) {
        this(context, null);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Adds a wheel, followed by its label when label is not null. */
    protected WheelView addWheel(TextView label) {
        WheelView wheel = new WheelView(getContext());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (label != null) addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mWheels.add(wheel);
        return wheel;
    }

    protected TextView newLabel(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        return label;
    }

    /** In pixels. */
    public void setTextSize(float size) {
        for (WheelView wheel : mWheels) wheel.setTextSize(size);
    }

    public void setTextSize(int size) {
        setTextSize((float) size);
    }

    /** In pixels. */
    public void setSelectedTextSize(float size) {
        for (WheelView wheel : mWheels) wheel.setSelectedTextSize(size);
    }

    public void setSelectedTextSize(int size) {
        setSelectedTextSize((float) size);
    }

    public void setTextColor(int color) {
        for (WheelView wheel : mWheels) wheel.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        for (WheelView wheel : mWheels) wheel.setSelectedTextColor(color);
    }
}
