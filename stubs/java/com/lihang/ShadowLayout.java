// Stand-in for the ShadowLayout library (com.lihang, not served): a FrameLayout with a rounded background colour
// and an optional stroke, set by setLayoutBackground / setStrokeColor / setStrokeWidth.
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();
    private int mLayoutBackground = Color.WHITE;
    private int mStrokeColor = Color.TRANSPARENT;
    private float mStrokeWidth;
    private final float mCornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unlike the library, this stub draws no shadow and reads none of the XML attributes. The
        // corner radius is fixed at 8dp, and the layout starts with a white fill and no stroke.
        mCornerRadius = 8 * getResources().getDisplayMetrics().density;
        if (getBackground() == null) setBackground(mBackground);
        apply();
    }

    private void apply() {
        mBackground.setColor(mLayoutBackground);
        mBackground.setCornerRadius(mCornerRadius);
        mBackground.setStroke((int) mStrokeWidth, mStrokeColor);
        if (getBackground() != mBackground) setBackground(mBackground);
        invalidate();
    }

    public void setLayoutBackground(int color) {
        mLayoutBackground = color;
        apply();
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        apply();
    }

    /** In pixels. */
    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeWidth(float width) {
        mStrokeWidth = width;
        apply();
    }

}
