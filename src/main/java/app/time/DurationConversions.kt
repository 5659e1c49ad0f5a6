package app.time

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Converts this [Duration][java.time.Duration] to a [kotlin.time.Duration].
 */
fun java.time.Duration.toKotlinDuration(): Duration =
    this.seconds.toDuration(DurationUnit.SECONDS) + this.nano.toDuration(DurationUnit.NANOSECONDS)

/**
 * Converts this [Duration] to a [java.time.Duration].
 */
fun Duration.toJavaDuration(): java.time.Duration {
    // ofSeconds normalizes the nanosecond adjustment into the seconds field, so the components
    // combine correctly for negative durations too.
    return toComponents { seconds, nanoseconds -> java.time.Duration.ofSeconds(seconds, nanoseconds.toLong()) }
}
