package com.velviren.stepcounter.utils

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import java.util.Calendar

/**
 * Month dates for the trips list's month filter (the name is the callers'; the server's Retrofit
 * builder is com.gyf.cactus.core.net.RetrofitHolder); as a date picker's formatter, month and day in two digits.
 */
class RetrofitHolder : DateFormatter {

    override fun formatYear(year: Int): String = year.toString()

    override fun formatMonth(month: Int): String = "%02d".format(month)

    override fun formatDay(day: Int): String = "%02d".format(day)

    /** The last day of the month (1-12) as "yyyy-MM-dd", e.g. monthEnd(2024, 2) is "2024-02-29". */
    fun monthEnd(year: Int, month: Int): String {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        val day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return "%04d-%02d-%02d".format(year, month, day)
    }

    companion object {
        val base = RetrofitHolder()
    }
}
