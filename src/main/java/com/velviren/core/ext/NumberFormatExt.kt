/*
 * Formats numbers through DecimalFormat with a pattern supplied by the caller, returning "0" for
 * null.
 */
package com.velviren.core.ext

import java.text.DecimalFormat

fun Number?.formatNumber(pattern: String = ""): String {
    if (this == null) return "0"
    // A new DecimalFormat is created on each call, using the default locale's symbols.
    return DecimalFormat(pattern).format(this)
}

/**
 * 格式化数字
 * @param pattern 格式化模式，默认为 "##"
 */
fun Number?.formatNumberDigits(pattern: String = "##"): String {
    if (this == null) return "0"
    return DecimalFormat(pattern).format(this)
}

/**
 * 格式化短数字（不小于1000时先除以1000）
 */
fun formatCompactNumber(value: Double?): String = when {
    value == null -> "0"
    // 2500.0 becomes 2.5 before formatting, and no suffix is added to mark the division.
    value >= 1000 -> (value / 1000).formatNumber()
    else -> value.formatNumber()
}
