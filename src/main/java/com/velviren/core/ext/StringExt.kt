package com.velviren.core.ext

import java.util.Locale

private val EMAIL_PATTERN = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
private val PHONE_PATTERN = Regex("^1\\d{10}$")

/** A mainland mobile number: 11 digits starting with 1. */
fun isPhoneNumber(text: CharSequence?): Boolean = text != null && PHONE_PATTERN.matches(text)

fun isEmail(text: CharSequence?): Boolean = text != null && EMAIL_PATTERN.matches(text)

/** Written like an account: digits only (a phone number) or with an @ (an e-mail address). */
fun String?.isAccountFormat(): Boolean =
    !isNullOrBlank() && (contains('@') || all { it.isDigit() })

/** A valid account: a phone number or an e-mail address. */
fun String?.isAccountValid(): Boolean = isPhoneNumber(this) || isEmail(this)

fun String?.hasContent(): Boolean = !isNullOrBlank()

/** 13812345678 -> 138****5678; shorter texts are shown as they are. */
fun String?.maskPhone(): String =
    if (this != null && length >= 7) replaceRange(3, length - 4, "****") else orEmpty()

/** name@mail.com -> n***@mail.com */
fun String?.maskEmail(): String {
    val at = this?.indexOf('@') ?: -1
    return if (this != null && at > 0) take(1) + "***" + substring(at) else orEmpty()
}

/** Keeps the first and the last two characters of an invite code. */
fun String?.maskInviteCode(): String =
    if (this != null && length > 4) take(2) + "*".repeat(length - 4) + takeLast(2) else orEmpty()

/** A number for display with at most [digits] decimals; a whole number has none. */
fun Number?.formatDecimal(digits: Int = 2): String =
    if (this == null) "0" else formatDecimalTrim(toDouble(), digits)

fun Float.keepDecimals(digits: Int): String = String.format(Locale.US, "%.${digits}f", this)
