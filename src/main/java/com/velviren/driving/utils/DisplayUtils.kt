/*
 * Converts dp to pixels, either rounded or fractional, and reads the screen size in pixels, all
 * from the display metrics of the context passed in.
 */
package com.velviren.driving.utils

import android.content.Context

object DisplayUtils {

    fun dpToPxInt(context: Context, dp: Double): Int {
        // Adding 0.5 before truncation rounds half up: 3.3dp at density 3 is 9.9, plus 0.5, which
        // gives 10.
        return (dp * context.resources.displayMetrics.density + 0.5).toInt()
    }

    fun dpToPxFloat(context: Context, dp: Double): Float {
        return (dp * context.resources.displayMetrics.density).toFloat()
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

}
