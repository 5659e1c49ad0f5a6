/*
 * Holds one shared compile-time integer constant, DEFAULT_VALUE, set to 20.
 */
package com.velviren.driving.utils

const val DEFAULT_VALUE: Int = 20
