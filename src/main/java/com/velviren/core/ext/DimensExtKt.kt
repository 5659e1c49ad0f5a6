/*
 * Converts between dp and pixels using the display density, in truncating, rounding and float
 * forms. The Context, View and Fragment receivers either delegate to the Context version or repeat
 * its math.
 */
package com.velviren.core.ext

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

fun Context.dpToPx(dp: Double): Int {
    // toInt truncates, so 3 dp at density 1.5 is 4.5 and becomes 4.
    return (dp * resources.displayMetrics.density).toInt()
}


fun Context.dipToPixels(dip: Int): Int {
    return (dip * resources.displayMetrics.density).toInt()
}

fun View.viewDipToPixels(dip: Int): Int {
    return this.context.dipToPixels(dip)
}

fun Fragment.fragmentDipToPixels(dip: Int): Int {
    // requireContext throws when the fragment is not attached.
    return requireContext().dipToPixels(dip)
}

fun Context.dipToPxFloat(dip: Int): Float {
    return dip * resources.displayMetrics.density
}

fun View.viewDipToPxFloat(dip: Int): Float {
    return this.context.dipToPxFloat(dip)
}

fun Fragment.fragmentDipToPxFloat(dip: Int): Float {
    return requireContext().dipToPxFloat(dip)
}

fun Context.dpToPxRounded(dip: Int):Int {
    // Adding 0.5 before truncating rounds positive values to the nearest integer, so 3 dp at
    // density 1.5 gives 5 rather than 4.
    return ((dip *  resources.displayMetrics.density) + 0.5f).toInt()
}

fun View.viewDpToPxRounded(dip: Int): Int{
    return ((dip *  resources.displayMetrics.density) + 0.5f).toInt()
}

fun Context.pxToDp(px: Int): Int {
    // 5 px at density 1.5 is about 3.33, and adding 0.5 gives 3.83, which truncates to 3.
    return ((px / resources.displayMetrics.density) + 0.5f).toInt()
}

fun View.viewPxToDp(px: Int): Int {
    return ((px / resources.displayMetrics.density) + 0.5f).toInt()
}
