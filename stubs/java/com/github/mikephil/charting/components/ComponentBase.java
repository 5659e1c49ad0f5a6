// Stand-in for the MPAndroidChart 3.0.x library (not served): what axes, legend and description share: shown or not, text size and colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    /** Text size in dp. */
    public float getTextSize() { return mTextSize; }

    public void setTextSize(float size) { mTextSize = size; }

    public int getTextColor() { return mTextColor; }

    public void setTextColor(int color) { mTextColor = color; }
}
