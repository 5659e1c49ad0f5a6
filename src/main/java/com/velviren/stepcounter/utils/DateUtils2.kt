/*
 * Helper functions that move between epoch milliseconds, Calendar, java.time values and formatted
 * strings, all in the device's default time zone. Day arithmetic is layered: daysSince calls
 * daysBetween, which snaps both ends with startOfDay before dividing by ONE_DAY_MILLIS. Each
 * formatting helper builds a fresh SimpleDateFormat per call instead of sharing one. The parsers
 * differ on bad input: some return "", 0L or null, while the getYearOf family, isNightTime and
 * formatWithPattern let the exception escape. getWorkTimes turns the saved work-hour settings into
 * one text entry per weekday.
 */
package com.velviren.stepcounter.utils

import cn.hutool.core.date.DateUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

object DateUtils2 {

    val cache: MutableMap<Int, String> = LinkedHashMap()

    /**
     * Builds start and end on the same calendar day as timeRefMillis. A window whose end is
     * earlier than its start, such as 22:00 to 06:00, can never match, because no instant is both
     * after start and before end.
     */
    fun isInDailyWindow(timeRefMillis: Long, startH: Int, startM: Int, endH: Int, endM: Int): Boolean {
        val now = Calendar.getInstance().apply { timeInMillis = timeRefMillis }
        val start = Calendar.getInstance().apply {
            timeInMillis = timeRefMillis
            set(Calendar.HOUR_OF_DAY, startH)
            set(Calendar.MINUTE, startM)
            set(Calendar.SECOND, 0)
        }
        val end = Calendar.getInstance().apply {
            timeInMillis = timeRefMillis
            set(Calendar.HOUR_OF_DAY, endH)
            set(Calendar.MINUTE, endM)
            set(Calendar.SECOND, 0)
        }

        // Both bounds are exclusive, so a time exactly at the start or end minute returns false.
        return now.after(start) && now.before(end)
    }

    fun isSameDay(timeMillis1: Long, timeMillis2: Long): Boolean {
        val cal1 = Calendar.getInstance().apply {
            timeInMillis = timeMillis1
        }
        val cal2 = Calendar.getInstance().apply {
            timeInMillis = timeMillis2
        }

        // Compares local calendar fields, not a 24-hour gap: 23:59 and 00:01 on the next day give
        // false, while 00:01 and 23:59 on the same day give true.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
    }

    fun isToday(timeMillis: Long): Boolean {
        return isSameDay(timeMillis, System.currentTimeMillis())
    }

    /**
     * Only true when the text equals the current "yyyy-MM-dd HH:mm:ss" string down to the second,
     * so any other layout or a one-second delay gives false.
     */
    fun isSameAsNow(date: String): Boolean {
        //获取当前时间字符串
        val currentTimeStr = getCurrentDateTime()
        return date == currentTimeStr
    }

    fun isYesterday(timeMillis: Long): Boolean {
        // Shifts the given time forward one day and asks whether that lands on today, rather than
        // shifting now back.
        return isSameDay(timeMillis + ONE_DAY_MILLIS, System.currentTimeMillis())
    }

    fun isTomorrow(timeMillis: Long): Boolean {
        val tomorrowMillis = System.currentTimeMillis() + ONE_DAY_MILLIS // 明天的毫秒数
        return isSameDay(timeMillis, tomorrowMillis)
    }

    /**
     * A new SimpleDateFormat is made per call because the class keeps mutable state and is not
     * safe to share across threads.
     */
    fun getCurrentDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return sdf.format(Date())
    }

    /**
     * 获取当前日期 (年月日 HHmmss格式)
     */
    fun getCurrentDateTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        return sdf.format(Date())
    }

    /**
     * 获取当前日期 (yyyyMMdd格式)
     */
    fun getCurrentDateCompact(): String {
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        return sdf.format(Date())
    }

    /**
     * 验证时间段是否合法（开始时间不得晚于结束时间，且不能相同）
     */
    fun isValidTimeRange(startTime: String, endTime: String): Boolean {
        return try {
            val start = LocalTime.parse(startTime)
            val end = LocalTime.parse(endTime)
            // The string check is on the raw text, so "09:00" and "09:00:00" count as different
            // and the pair is accepted. An unparsable value gives false rather than throwing.
            !start.isAfter(end) && startTime != endTime
        } catch (e: DateTimeParseException) {
            false
        }
    }

    /**
     * 判断指定时间是否在夜间时间段内
     */
    fun isNightTime(
        timeStr: String,
        startNightStr: String,
        endNightStr: String
    ): Boolean {
        // Unlike most helpers here there is no catch, so text not in HH:mm:ss form throws
        // DateTimeParseException to the caller.
        val format = DateTimeFormatter.ofPattern("HH:mm:ss")
        val t = LocalTime.parse(timeStr, format)
        val s = LocalTime.parse(startNightStr, format)
        val e = LocalTime.parse(endNightStr, format)
        // Bounds are exclusive. For 22:00 to 03:00, 23:30 and 02:00 match, while 12:00 and 22:00
        // itself do not. When start equals end the wrap-around branch runs and every time except
        // that exact one matches.
        return if (s.isBefore(e)) {
            // 普通时间段（如 09:00 - 18:00）
            t.isAfter(s) && t.isBefore(e)
        } else {
            // 跨天时间段（如 22:00 - 03:00）
            t.isAfter(s) || t.isBefore(e)
        }
    }

    /**
     * 格式转化  例：yyyy-MM-dd HH:mm-> yyyy-MM-dd HH:mm:ss
     */
    fun convertPattern(
        date: String,
        targetPattern: String = "yyyy-MM-dd HH:mm:ss",
        sourcePattern: String = "yyyy-MM-dd HH:mm:ss"
    ): String {
        // Any failure, from the hutool parse or a bad target pattern, is swallowed and gives "".
        // With both defaults equal, the call only normalizes text already in full date-time form.
        return try {
            val sourceDate = DateUtil.parse(date, sourcePattern)
            val sdf = SimpleDateFormat(targetPattern, Locale.CHINA)
            sdf.format(sourceDate)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 清洗日期数据
     *
     */
    fun convertPatternNoSeconds(
        date: String,
        targetPattern: String = "yyyy-MM-dd HH:mm:ss",
        sourcePattern: String = "yyyy-MM-dd HH:mm"
    ) = try {
        // Text such as "... 12:05" read with the minute-only source pattern comes out as "...
        // 12:05:00".
        SimpleDateFormat(targetPattern, Locale.CHINA)
            .format(DateUtil.parse(date, sourcePattern))
    } catch (e: Exception) {
        ""
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 解析为 Calendar，解析失败返回 null
     */
    fun parseCalendar(dateStr: String): Calendar? {
        // Only ParseException is caught, so the null return covers text that does not start with
        // the expected layout.
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            val calendar = Calendar.getInstance()
            calendar.setTime(format.parse(dateStr))
            calendar
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * 获取年
     *
     * @param date 时间
     * @return
     */
    fun getYearOf(date: String): Int {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        calendar.setTime(dateFormat.parse(date))
        val year = calendar.get(Calendar.YEAR)
        calendar.get(Calendar.MONTH)
        calendar.get(Calendar.DAY_OF_MONTH)
        return year
    }

    /**
     * 获取当前月份
     *
     * @param date 时间
     * @return
     */
    fun getMonthOf(date: String): Int {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        calendar.setTime(dateFormat.parse(date))
        // Calendar.MONTH counts from 0, so January reads 0 and is returned as 1.
        return calendar.get(Calendar.MONTH) + 1
    }

    /**
     * 获取当前天
     *
     * @param date  时间
     * @return
     */
    fun getDayOfMonth(date: String): Int {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        calendar.setTime(dateFormat.parse(date))
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 获取当前小时
     *
     * @param date 时间
     * @return
     */
    @Throws(ParseException::class)
    fun getHourOf(date: String): Int {
        val calendar = Calendar.getInstance()
        // Expects a literal T between date and time, e.g. "...T08:30" gives 8. A space-separated
        // value throws ParseException.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.CHINA)
        calendar.setTime(dateFormat.parse(date))
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    /**
     * 获取当前分钟
     *
     * @param date 时间
     * @return
     */
    @Throws(ParseException::class)
    fun getMinuteOf(date: String): Int {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.CHINA)
        calendar.setTime(dateFormat.parse(date))
        return calendar.get(Calendar.MINUTE)
    }

    fun getNowFileStamp(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault())
        return sdf.format(Date())
    }

    fun getNowDateTime(): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date())

    /**
     * 当前时间：yyyy-MM-dd HH:mm:ss，格式化结果为空时返回空字符串
     */
    fun getNowDateTimeOrEmpty(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()) ?: ""

    /** 0点 */
    fun startOfDay(timestamp: Long): Long {
        // Clears the time fields in the local zone, so the result is local midnight of the
        // timestamp's day, not UTC midnight.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    fun daysBetween(startTs: Long, endTs: Long): Int {
        val s = startOfDay(startTs)
        val e = startOfDay(endTs)
        // Both ends are snapped to midnight first. For example, 23:30 on day 2 and 00:10 on day 5
        // give three midnights apart, so the result is 3. An end before the start gives a negative
        // count.
        return ((e - s) / ONE_DAY_MILLIS).toInt()
    }

    /**
     * Counts calendar days elapsed, so an install late yesterday already gives 1.
     */
    fun daysSince(firstInstallTs: Long): Int {
        return daysBetween(firstInstallTs, System.currentTimeMillis())
    }

    /**
     * The L suffix makes the product a Long, 86,400,000 ms.
     */
    const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L

    // 在 0 点基础上 + N 天
    fun addDays(startOfDay: Long, days: Int): Long {
        // Steps through calendar days instead of adding ONE_DAY_MILLIS, so the result stays on
        // local midnight across a daylight-saving change. Calendar.add rolls into the next month
        // or year as needed.
        val cal = Calendar.getInstance().apply {
            time = Date(startOfDay)
            add(Calendar.DAY_OF_MONTH, days)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        return cal.time.time
    }

    /**
     * 格式化为 "yyyy-MM-dd HH:mm:ss"（本地时区）
     */
    fun formatDateTime(whenMillis: Long): String? =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(whenMillis))

    /**
     * 格式化为 "yyyy.MM.dd"
     */
    fun formatDotDate(millis: Long): String? = SimpleDateFormat("yyyy.MM.dd").format(Date(millis))

    /**
     * 格式化为 "HH:mm"（本地时区）
     */
    fun formatHourMinute(date: Date): String? = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    /**
     * A date-time text ("yyyy-MM-dd HH:mm:ss" or any form hutool reads) in [pattern]; "" when it
     * cannot be read.
     */
    fun formatDate(text: String, pattern: String): String =
        try { DateUtil.parse(text).toString(pattern) } catch (e: Exception) { "" }

    /**
     * 按指定格式格式化时间戳
     */
    fun formatWithPattern(millis: Long, pattern: String): String {
        // The pattern is applied as given, and an invalid one throws IllegalArgumentException from
        // the constructor.
        val sdf = SimpleDateFormat(pattern)
        val currentDate = Date(millis)
        return sdf.format(currentDate)
    }

    /**
     * 当前时间（本地时区）：HH:mm:ss
     */
    fun getNowTimeOfDay(): String {
        val now = LocalTime.now() // 本地时区的当前时间
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        return now.format(formatter)
    }

    /**
     * 当前分钟字符串：yyyy-MM-dd HH:mm
     */
    fun getNowMinuteString(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(System.currentTimeMillis()))

    /**
     * 字符串（本地时区）：yyyy-MM-dd-HH-mm-ss-SSS
     */
    fun formatFileStamp(timestampMillis: Long): String? =
        SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault()).format(Date(timestampMillis))

    /**
     * 格式化为 "mm:ss"
     */
    fun formatDuration(ms: Long): String {
        // Truncates toward zero, so 125,000 ms gives total 125, min 2 and sec 5, printed "02:05".
        // Minutes are not capped: 6,000,000 ms prints "100:00".
        val total = (ms / 1000)
        val min = total / 60
        val sec = (total % 60)
        return String.format(Locale.CHINA, "%02d:%02d", min, sec)
    }

    /** 解析 yyyy-MM-dd HH:mm:ss -> 毫秒 */
    fun parseDateTimeMillis(s: String): Long {
        return try {
            val f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            // The text is read as local time in the system zone. Any failure gives 0L, the same
            // value as the epoch itself.
            LocalDateTime.parse(s, f).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        } catch (_: Exception) { 0L }
    }

    /** 解析成 epoch 秒 */
    fun parseEpochSeconds(s: String): Long {
        return try {
            val ts = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .parse(s)?.time ?: 0L
            // Integer division drops the milliseconds, and a parse failure also gives 0L.
            ts / 1000L
        } catch (_: Exception) { 0L }
    }

    /**
     * 判断事件时间是否处于今天的指定时间段内
     */
    fun isInDailyRange(eventTime: Long, startH: Int, startM: Int, endH: Int, endM: Int): Boolean {
        // Unlike isInDailyWindow, start and end are built on the current day, not the event's day,
        // so the event's full timestamp is compared against today's window and an event from
        // another day cannot fall inside it.
        val cal = Calendar.getInstance().apply { timeInMillis = eventTime }
        val start = Calendar.getInstance()
        start.set(Calendar.HOUR_OF_DAY, startH)
        start.set(Calendar.MINUTE, startM)
        start.set(Calendar.SECOND, 0)

        val end = Calendar.getInstance()
        end.set(Calendar.HOUR_OF_DAY, endH)
        end.set(Calendar.MINUTE, endM)
        end.set(Calendar.SECOND, 0)

        return cal.after(start) && cal.before(end)
    }

    /**
     * The working hours by weekday (1 Monday .. 7 Sunday) as "start,end,type" ("09:00,18:00,1"),
     * from the saved work-hour settings; empty when none are saved.
     */
    fun getWorkTimes(): Map<Int, String?> {
        // A missing or unparsable list gives an empty map.
        val hours = app.device.JsonUtils.fromJsonList(
            app.driving.prefs.DrivingPreferences.workHour, com.gyf.cactus.core.bean.WorkHour::class.java
        ) ?: return emptyMap()
        val times = LinkedHashMap<Int, String?>()
        for (hour in hours) {
            // Entries without a weekday are skipped.
            val day = hour.week ?: continue
            // A later entry for the same weekday overwrites the text but keeps the first insertion
            // position. A null type is written as 1, and a null start or end becomes an empty
            // field.
            times[day] = "${hour.startTime.orEmpty()},${hour.endTime.orEmpty()},${hour.type ?: 1}"
        }
        return times
    }
}
