@file:JvmName("AccountExtKt")

package com.velviren.core.ext

/**
 * Checks of the accounts the sign-in screens take; the checks themselves are in StringExt.
 */
@JvmName("isEmailText")
fun String?.isEmail(): Boolean = isEmail(this)

fun String?.isValid(): Boolean = hasContent()
