package com.velviren.stepcounter.utils

import android.text.TextUtils
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

object TimeComparator {

    /**
     * 时间格式化器（yyyy-MM-dd HH:mm）
     */
    private val formatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    /**
     * 比较结果
     */
    enum class TimeComparisonResult {
        //在前
        BEFORE,
        //在后
        AFTER,
        //相同
        EQUAL,
        //异常
        ERROR
    }

    /**
     * 比较两个时间字符串
     *
     * @param timeStr1 第一个时间
     * @param timeStr2 第二个时间
     * @return TimeComparisonResult
     */
    fun compare(timeStr1: String, timeStr2: String): TimeComparisonResult {

        // Empty input yields ERROR here. A non-empty string in another format yields ERROR when
        // parse throws IllegalArgumentException below.
        if (TextUtils.isEmpty(timeStr1) || TextUtils.isEmpty(timeStr2)) {
            return TimeComparisonResult.ERROR
        }

        val time1 = try { parse(timeStr1) } catch (e: IllegalArgumentException) { return TimeComparisonResult.ERROR }
        val time2 = try { parse(timeStr2) } catch (e: IllegalArgumentException) { return TimeComparisonResult.ERROR }

        return when {
            time1.isBefore(time2) -> TimeComparisonResult.BEFORE
            time1.isAfter(time2)  -> TimeComparisonResult.AFTER
            else                  -> TimeComparisonResult.EQUAL
        }
    }

    /**
     * 计算两个时间相差的绝对秒数
     *
     * @param timeStr1 第一个时间
     * @param timeStr2 第二个时间
     * @return 秒差值（绝对值）
     */
    fun diffSeconds(timeStr1: String, timeStr2: String): Long {

        val time1 = parse(timeStr1)
        val time2 = parse(timeStr2)

        // abs() makes argument order irrelevant: 10:00 and 10:05 give 300 either way.
        return Duration.between(time1, time2)
            .abs()
            .seconds
    }

    /**
     * 是否是合法时间字符串
     */
    fun isValid(timeStr: String): Boolean {
        return try {
            // Only the IllegalArgumentException that parse converts is caught. Any other exception
            // propagates.
            parse(timeStr)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * 解析时间
     */
    private fun parse(timeStr: String): LocalDateTime {
        return try {
            // The pattern has no seconds field, so a value that carries seconds fails to parse
            // here.
            LocalDateTime.parse(timeStr, formatter)
        } catch (e: DateTimeParseException) {
            throw IllegalArgumentException("无效时间格式: $timeStr，预期格式应为 yyyy-MM-dd HH:mm:ss")
        }
    }
}
