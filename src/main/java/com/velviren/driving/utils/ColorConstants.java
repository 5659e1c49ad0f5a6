/*
 * Shared drawing values: two semi-transparent colors with alpha 180 and 163 out of 255, and a
 * stroke width of 5.
 */
package com.velviren.driving.utils;

import android.graphics.Color;

public class ColorConstants {
    public static final int primaryColor = Color.argb(180, 63, 145, 252);
    public static final int secondaryColor = Color.argb(163, 118, 212, 243);
    public static final float strokeWidth = 5f;
}
