/*
 * Declares an empty prepare function, marked experimental and available since Kotlin 1.9.
 */
package app.util

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin

@ExperimentalStdlibApi
@SinceKotlin("1.9")
public fun prepare(): Unit {}
