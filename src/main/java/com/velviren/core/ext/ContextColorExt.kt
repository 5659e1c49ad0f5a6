/*
 * Small formatting utilities: color and string resource lookups, file sizes scaled by powers of
 * 1024, recursive folder sizes, fixed-decimal strings and clock-style durations. folderSize
 * produces a byte count that formatLongFileSize can scale for display.
 */
package com.velviren.core.ext

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.io.File
import java.math.BigDecimal
import kotlin.math.floor

@ColorInt
fun @receiver:ColorRes Int.colorOf(ctx: Context): Int {
    return ContextCompat.getColor(ctx, this)
}

fun Int.getStringRes(ctx: Context): String {
    return ctx.getString(this)
}

// 各级结果只输出数值，不带单位
fun formatFileSize(size: Double?): String {
    // Each step divides by 1024 and stops at the first unit whose value is below one; 1536.0 gives
    // a kiloByte value of 1.5, which prints as "1.50".
    if (size == null || size == 0.0) return "0"
    val kiloByte: Double = size / 1024;
    if (kiloByte < 1) {
        return size.toString() + "Byte";
    }
    val megaByte = kiloByte / 1024
    if (megaByte < 1) {
        // Building the BigDecimal from the Double's string form keeps the digits as printed, so
        // HALF_UP rounding to two places acts on those digits.
        val sb = BigDecimal(kiloByte.toString())
        return sb.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "";
    }
    val gigaByte = megaByte / 1024
    if (gigaByte < 1) {
        val sb = BigDecimal(megaByte.toString())
        return sb.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ""
    }
    val teraBytes = gigaByte / 1024
    if (teraBytes < 1) {
        val sb = BigDecimal(gigaByte.toString())
        return sb.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ""
    }

    val sb = BigDecimal(teraBytes)
    return sb.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ""
}

fun formatLongFileSize(size: Long?) = formatFileSize(size?.toDouble())

fun File.folderSize():Long{
    var size=0L
    // listFiles returns null for entries it cannot list, and those count as zero bytes;
    // subdirectories are summed recursively.
    try {
        (listFiles()?:emptyArray<File>()).forEach {
            size+= if (it.isDirectory){
                it.folderSize()
            }else{
                it.length()
            }
        }
    }catch (ex:Exception){
        ex.printStackTrace()
    }

    return size;
}

/**
 * The pattern is built from fractionDigits, so 2 gives "%.2f"; the default locale decides the
 * decimal separator.
 */
fun formatDoubleFixed(number: Double?, fractionDigits: Int = 2): String =
    String.format("%.${fractionDigits}f", number)


fun formatLongFixed(number: Long?, fractionDigits: Int = 2): String =
    String.format("%.${fractionDigits}f", number?.toDouble())

fun formatFloatFixed(number: Float?, fractionDigits: Int = 2): String =
    String.format("%.${fractionDigits}f", number)

fun formatDecimalTrim(value: Double?, fractionDigits: Int = 2): String {
    if (value == null) return ""
    // Whole values drop the fraction entirely, so 3.0 gives "3" while 3.456 gives "3.46".
    return if (value - floor(value) > 0) {
        formatDoubleFixed(value, fractionDigits)
    } else {
        floor(value).toInt().toString()
    }
}

fun formatDuration(time: Int): String {
    val builder = StringBuilder()

    // 3725 seconds gives hour 1, minute 2 and second 5, producing "01:02:05"; below an hour the
    // hour part is left out, so 125 gives "02:05".
    val hour = time / 3600
    if (hour > 0) {
        builder.append(if (hour >= 10) "" else "0").append(hour).append(':')
    }
    val m = time - hour * 3600
    val minute = m / 60
    builder.append(if (minute >= 10) "" else "0").append(minute).append(':')
    val s = m - minute * 60
    builder.append(padTwoDigits(s))
    return builder.toString()
}

fun padTwoDigits(value: Int): String =
    value.toString().let { digits -> if (value >= 10) digits else "0$digits" }
