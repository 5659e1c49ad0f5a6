/*
 * Formats a double as text with at most two decimals, drops trailing zeros, and cuts extra digits
 * instead of rounding them.
 */
package com.velviren.driving.utils

import java.math.RoundingMode
import java.text.DecimalFormat

object DecimalFormatUtils {
    /**
     * 适用于：
     * - 0.1084 → 0.1
     * - 0.137 → 0.13
     * - 12.345678 → 12.34
     *
     * @param number 原始数值
     * @return 格式化后的字符串
     */
    fun formatDecimal(number: Double): String {
        // 模式 0.## 表示：最多保留2位小数，整数部分至少显示一位
        val df = DecimalFormat("0.##").apply {
            // FLOOR moves toward negative infinity, so 1.237 gives 1.23 but -1.237 gives -1.24.
            roundingMode = RoundingMode.FLOOR // 关键：向下取整，直接截断
        }
        return df.format(number)
    }



}
