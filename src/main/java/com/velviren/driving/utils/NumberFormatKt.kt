/*
 * Prints a whole-valued double without its decimal part, so 3.0 gives "3" while 3.5 stays "3.5".
 */
package com.velviren.driving.utils

import kotlin.math.floor

fun formatDouble(value: Double): String {
    return if (value == floor(value)) {
        value.toInt().toString()
    } else {
        value.toString()
    }
}
