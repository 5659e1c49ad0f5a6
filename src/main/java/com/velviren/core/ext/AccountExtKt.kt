@file:JvmName("AccountExtKt")

package com.velviren.core.ext

/**
 * Checks of the accounts the sign-in screens take: a mainland mobile number or an e-mail address.
 */
private val PHONE = Regex("^1[3-9]\\d{9}$")
private val EMAIL = Regex("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")
private val ACCOUNT_CHARS = Regex("^[\\w.+@-]+$")

fun isPhoneNumber(text: String?): Boolean = text != null && PHONE.matches(text)

fun isEmail(text: String?): Boolean = text != null && EMAIL.matches(text)

@JvmName("isEmailText")
fun String?.isEmail(): Boolean = isEmail(this)

/** Only characters that a phone number or an e-mail address may hold. */
fun String.isAccountFormat(): Boolean = ACCOUNT_CHARS.matches(this)

/** A phone number or an e-mail address. */
fun String.isAccountValid(): Boolean = isPhoneNumber(this) || isEmail(this)

/** A stored text that holds something (not null, not blank), e.g. a saved account. */
fun String?.hasContent(): Boolean = !isNullOrBlank()

fun String?.isValid(): Boolean = hasContent()
