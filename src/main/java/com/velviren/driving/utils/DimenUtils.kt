/*
 * Converts between dp, sp and pixels using the display metrics of the context held in
 * CoreApp.CONTEXT, so that context must be set before any call. The class cannot be instantiated,
 * and the conversions are called on its companion object.
 */
package com.velviren.driving.utils

import android.util.TypedValue

import com.velviren.core.CoreApp

class DimenUtils {

    init {
        // Any attempt to construct the class throws, so only the companion functions can be used.
        throw UnsupportedOperationException("cannot be instantiated")
    }

    companion object DimenConverter {


        // 1. dp -> px
        fun dpToPx(dp: Float): Int {
            val density = CoreApp.CONTEXT.resources.displayMetrics.density
            // Worked example: 10dp at density 2.625 gives 26.25, plus 0.5 is 26.75, and truncation
            // gives 26; 1.7px would become 2.
            return (dp * density + 0.5f).toInt()  // +0.5f 用于四舍五入
        }

        // 2. dp -> px (精确转换，处理小数)
        fun dpToPxExact(dp: Float): Int {
            // 使用 TypedValue 进行更精确的转换
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                CoreApp.CONTEXT.resources.displayMetrics
            ).toInt()
        }

        // 3. px -> dp
        fun pxToDp(px: Float): Float {
            val density = CoreApp.CONTEXT.resources.displayMetrics.density
            return px / density
        }

        // 4.1 px -> sp
        fun pxToSp(px: Float): Float {
            // scaledDensity includes the user's font scale, so the same px value gives fewer sp
            // when large text is enabled.
            val scaledDensity = CoreApp.CONTEXT.resources.displayMetrics.scaledDensity
            return px / scaledDensity
        }

        // 4.2 sp -> px
        fun spToPx(sp: Float): Int {
            // 使用 TypedValue 进行更精确的转换
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                CoreApp.CONTEXT.resources.displayMetrics
            ).toInt()
        }
    }



}
