/*
 * Builds zero-padded date and time strings through padInt, which pads to at least width characters
 * and never truncates.
 */
package com.velviren.driving.utils

object TimeFormatter {
    fun formatDate(y:Int,m:Int,d:Int):String{
        return "${padInt(y,4)}-${padInt(m)}-${padInt(d)}"
    }

    fun formatMillis(time:Long):String{
        // Milliseconds are floored to whole seconds: 125999 gives 125, which is shown as 02:05.
        val seconds = (time/1000).toInt()
        return formatMinutesSeconds(seconds)
    }

    fun formatClock(time:Int):String{
        val min = time/60
        val sec = time%60
        return padInt(min)+":"+padInt(sec)
    }

    fun formatMinutesSeconds(time:Int):String{
        // Minutes are not wrapped at an hour, so 3725 gives 62:05.
        val min = time/60
        val sec = time%60
        return padInt(min)+":"+padInt(sec)
    }

    fun formatTime(h:Int,min:Int,sec:Int):String{
        return "${padInt(h)}:${padInt(min)}:${padInt(sec)}"
    }

    fun padInt(number: Int, width: Int = 2): String {
        return if (width > 0) {
            // Padding counts the minus sign: padInt(-5, 3) gives 0-5.
            number.toString().padStart(width, '0')
        } else {
            throw IllegalArgumentException("位数必须大于0")
        }
    }

    fun padLong(number: Long, width: Int = 2): String {
        return if (width > 0) {
            number.toString().padStart(width, '0')
        } else {
            throw IllegalArgumentException("位数必须大于0")
        }
    }

    fun padNumericString(number: String, width: Int = 2): String {
        return if (width > 0) {
            try {
                // Parsing first drops leading zeros, so 007 with width 2 gives 07; text that fails
                // to parse, including values past Int range, is padded as it is.
                val num = number.toInt()
                num.toString().padStart(width, '0')
            } catch (e: NumberFormatException) {
                // 如果不是纯数字，直接补零
                number.padStart(width, '0')
            }
        } else {
            throw IllegalArgumentException("位数必须大于0")
        }
    }
}
